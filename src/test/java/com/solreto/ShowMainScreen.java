/*
 * Drives the app's main screen for a manual look under Robolectric, with the main looper's clock
 * as the only thing that moves time forward. A menu click is followed by polling through
 * Server.await, which advances that clock in 25 ms steps until a fragment swap, a dialog or a
 * recorded activity start shows up. An activity start is taken from Robolectric's record and
 * rebuilt as a real activity with the same intent. Printing waits until no visible spinner is
 * left, then walks the visible view tree depth-first, indenting two spaces per level.
 */
package com.solreto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.fiemmeinsieme.R;
import com.solreto.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server replacement and MainActivity under Robolectric,
 * picks the menu_main item named by -Dmenu if one is given (taking the first item of a list dialog it
 * shows, and following the screen it starts), and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() throws Exception {
        Server.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity activity = main;
        String menu = System.getProperty("menu");
        if (menu != null) {
            // Kept so the wait below can tell a replaced fragment by identity: a new instance in
            // the container differs from this reference even if it is of the same class.
            Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.container);
            // The property is a resource entry name, resolved at run time to the integer id the
            // menu item was inflated with.
            shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(menu, "id", activity.getPackageName()));
            // Until the item has done what it does: a new fragment, a started screen or a dialog.
            Server.await(() -> ShadowDialog.getLatestDialog() != null || shadowOf(main).peekNextStartedActivity() != null
                    || main.getSupportFragmentManager().findFragmentById(R.id.container) != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getListView is non-null only for dialogs built with items, so a plain message dialog
            // is left open and untouched.
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                ListView list = ((AlertDialog) dialog).getListView();
                // The item view comes from the adapter itself because the dialog's click listener
                // is what dispatches to the items' handler; position 0 is the first entry.
                list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            }
        }
        // Runs the work the click posted, so that an activity start it triggers is recorded before
        // it is read below.
        shadowOf(getMainLooper()).idle();
        // Unlike the peek in the wait, this removes the intent from Robolectric's record.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // Only an explicit intent has a component; asSubclass throws if the named class is not
            // an Activity.
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            // The same intent is passed so that its extras reach the new screen.
            activity = Robolectric.buildActivity(screen, started).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        Activity shown = activity;
        // Polls for at most 800 steps of 25 ms, about twenty seconds of looper time, while
        // spinners remain.
        Server.await(() -> !loading(shown.getWindow().getDecorView()));
        // Gives work posted with short delays, such as animations, time to finish before printing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("\n==== The screen ====");
        print(shown.getWindow().getDecorView(), "");
    }

    /**
     * True when a visible ProgressBar sits in a visible subtree; for a ViewAnimator only the shown
     * child counts, so a spinner on a hidden page does not delay printing.
     */
    private static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ViewAnimator) return loading(((ViewAnimator) view).getCurrentView());
        if (view instanceof ProgressBar) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void print(View view, String indent) throws Exception {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewAnimator) {
            print(((ViewAnimator) view).getCurrentView(), indent);
            return;
        }
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            StringBuilder items = new StringBuilder();
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) items.append(" [").append(menu.getItem(i).getTitle()).append(']');
            System.out.println(indent + "Toolbar: " + (toolbar.getTitle() == null ? "" : toolbar.getTitle()) + items);
        } else if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            System.out.println(indent + "Web page " + url);
            if (url != null && url.startsWith("http")) {
                // With the delimiter set to the start of input, next() returns the whole page as
                // one token.
                String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
                // The server replacement repeats each title in an h1, so the title is dropped
                // first; tags then become spaces and runs of whitespace collapse, turning
                // "<h1>Games</h1><p>Play</p>" into "Games Play".
                System.out.println(indent + "  " + html.replaceAll("<title>.*?</title>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
            }
        } else if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        // Toolbar children are skipped because its title and items were printed above.
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}

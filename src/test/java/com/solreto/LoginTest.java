/*
 * Covers login, subscription login, OAuth, password reset and profile editing under Robolectric
 * against the stub server. Success is judged by the token UrlResolver stores and by the next
 * activity started, and a later API call confirms the token is sent. Errors are read from
 * snackbars, toasts and the view flipper. Before each test the static snackbar manager is cleared
 * by reflection. Tests that need a signed-in user call Server.login, and saving a new AuthToken
 * drops the current session.
 */
package com.solreto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;


import com.solreto.models.AuthToken;
import com.solreto.models.User;
import com.solreto.ui.EditProfileActivity;
import com.solreto.ui.LoginActivity;
import com.solreto.ui.PrepareMagazineActivity;
import com.solreto.ui.WebViewActivity;
import com.fiemmeinsieme.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import a2.ApiClient;
import a2.UserService;
import z1.UrlResolver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application context, used for intents and for reading the stored token.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /**
     * Material keeps the snackbar on screen in a static manager that outlives each test's app, so
     * that a snackbar of an earlier test would first have to be dismissed: start as a new process.
     */
    @Before
    public void forgetEarlierSnackbars() throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // setAccessible lets reflection write the field whatever its access modifier.
        manager.setAccessible(true);
        // The field is static, so the target object is null, and the value written is null too.
        manager.set(null, null);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Dialog fragments are committed asynchronously, so this waits for the tag before reaching
     * into the dialog's window for its views.
     */
    private static View dialogView(AppCompatActivity activity, String tag) throws InterruptedException {
        Server.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * Waits for Material's snackbar text view to appear in the activity's view hierarchy, then
     * returns its text.
     */
    private static String snackbarText(Activity activity) throws InterruptedException {
        Server.await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void loginKeepsTheTokenAndOpensTheMagazine() throws Exception {
        // Issue id 12 is passed so that a successful login can continue to that issue.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(context, 12)).setup().get();
        type(activity.getWindow().getDecorView(), R.id.edit_text_email, "anna@example.com");
        type(activity.getWindow().getDecorView(), R.id.edit_text_password, "fiemme2026");
        activity.findViewById(R.id.button_login).performClick();
        // A successful login finishes the activity, and the wait ends on that.
        Server.await(activity::isFinishing);

        assertFalse(UrlResolver.getToken(context).isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareMagazineActivity.class.getName(), next.getComponent().getClassName());
        // The magazine id is carried through the login into PrepareMagazineActivity.
        assertEquals(12, next.getIntExtra("MAGAZINE_ID", 0));
        // The next call carries the token: the user service answers for this user.
        assertEquals("Anna", ApiClient.createService(UserService.class).getUser().execute().body().getFirstName());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        type(activity.getWindow().getDecorView(), R.id.edit_text_email, "anna@example.com");
        // With the password still empty, the click sends nothing and the form on flipper child 1
        // stays shown.
        activity.findViewById(R.id.button_login).performClick();
        assertEquals(1, flipper.getDisplayedChild());

        type(activity.getWindow().getDecorView(), R.id.edit_text_password, "wrong");
        activity.findViewById(R.id.button_login).performClick();
        // The server's message is shown as given in a snackbar, the form stays, and no token is
        // stored.
        assertEquals("Wrong email or password.", snackbarText(activity));
        assertEquals(1, flipper.getDisplayedChild());
        assertFalse(activity.isFinishing());
        assertTrue(UrlResolver.getToken(context).isEmpty());
    }

    @Test
    public void subscriptionLoginOpensTheSessionPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.button_login_subscription).performClick();
        // The subscription dialog is shown under the tag login_with_subscription.
        View dialog = dialogView(activity, "login_with_subscription");
        type(dialog, R.id.edit_text_subscription_id, "PA-1001");
        type(dialog, R.id.edit_text_name, "rossi");
        dialog.findViewById(R.id.button_positive).performClick();
        // The intent is peeked rather than taken, so it is still queued for getNextStartedActivity
        // below.
        Server.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("URL");
        // The session page URL is the service host plus the session path with a token query
        // parameter. The message argument prints the actual URL if the check fails.
        assertTrue(url, url.startsWith(activity.getString(R.string.service_host) + "/api/v4/web/print_abo_session.html?token="));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The web activity loads the URL it received, unchanged.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void oauthButtonOpensTheOAuthPage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.button_login_oauth).performClick();
        // OAuth needs no server call: the configured URL is opened and the login screen finishes.
        assertEquals(activity.getString(R.string.oauth_url), shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordResetShowsTheConfirmationOrTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.text_view_password_reset).performClick();
        View dialog = dialogView(activity, "password_reset");
        type(dialog, R.id.edit_text_email, "nobody@example.com");
        dialog.findViewById(R.id.button_positive).performClick();
        // A failed reset shows the server's message as a toast.
        Server.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No account with this email.", ShadowToast.getTextOfLatestToast());

        // The same dialog stays open, so a second address can be sent from it.
        type(dialog, R.id.edit_text_email, "anna@example.com");
        dialog.findViewById(R.id.button_positive).performClick();
        // The wait matches the confirmation text, because the earlier toast stays the latest one
        // until the new one is shown.
        Server.await(() -> activity.getString(R.string.password_reset_confirmation).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.password_reset_confirmation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editProfileLoadsAndSavesTheUserWithTheNewPassword() throws Exception {
        // Logs in as another user, so the profile loads that user's data.
        Server.login(context, "marco@example.com", "larice");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText firstName = activity.findViewById(R.id.edit_text_first_name);
        // The form fills only after the user loads from the server.
        Server.await(() -> firstName.length() > 0);
        assertEquals("Marco", firstName.getText().toString());
        assertEquals("marco@example.com", ((EditText) activity.findViewById(R.id.edit_text_email)).getText().toString());

        firstName.setText("Marcello");
        activity.findViewById(R.id.text_view_password).performClick();
        View dialog = dialogView(activity, "change_password");
        // The password chosen in the dialog is sent along with the save.
        type(dialog, R.id.edit_text_password, "abete");
        dialog.findViewById(R.id.button_positive).performClick();
        shadowOf(activity).clickMenuItem(R.id.save);
        // A successful save finishes the activity.
        Server.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // Drops the session and logs in with the new password. Success proves the password
        // changed, and the loaded user proves the new first name was saved.
        UrlResolver.saveToken(context, new AuthToken());
        Server.login(context, "marco@example.com", "abete");
        User saved = ApiClient.createService(UserService.class).getUser().execute().body();
        assertEquals("Marcello", saved.getFirstName());
    }

    @Test
    public void aFailedLoadSavesNothingAndAFailedSaveKeepsTheForm() throws Exception {
        // With no session the profile load fails, and the flipper shows the error notice as child
        // 2.
        UrlResolver.saveToken(context, new AuthToken());
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        Server.await(() -> flipper.getDisplayedChild() == 2);
        // Logging in only after the failure lets the retry below succeed.
        Server.login(context, "anna@example.com", "fiemme2026");
        shadowOf(activity).clickMenuItem(R.id.save);
        // The sleep and the main-looper idle give any save request time to answer, so that the
        // check that follows is not made too early.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        // Saving while the form never loaded must not finish the activity.
        assertFalse(activity.isFinishing());
        // The notice's action retries the load, now with a valid session.
        activity.findViewById(R.id.button_notification_action).performClick();
        EditText lastName = activity.findViewById(R.id.edit_text_last_name);
        Server.await(() -> lastName.length() > 0);
        assertEquals("Rossi", lastName.getText().toString());
        lastName.setText("Verdi");
        // Dropping the session again makes the save fail with the server's message.
        UrlResolver.saveToken(context, new AuthToken());
        shadowOf(activity).clickMenuItem(R.id.save);

        assertEquals("Please log in.", snackbarText(activity));
        assertFalse(activity.isFinishing());
        // The edited last name stays in the form after the failed save.
        assertEquals("Verdi", lastName.getText().toString());
    }
}

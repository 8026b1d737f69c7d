/*
 * Checks CouponSearchActivity's search triggers and its results. A WebView shows the results as a
 * base64 data URL, which the tests decode back to HTML. After a search the flipper shows child 1;
 * after only two typed letters it shows child 2.
 */
package com.solreto;

import android.util.Base64;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.solreto.ui.CouponSearchActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /**
     * The page that the results WebFragment shows, decoded from its data URL.
     */
    private static String results(CouponSearchActivity activity) throws InterruptedException {
        Server.await(() -> activity.findViewById(R.id.web_view) != null);
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page text is the base64 part after the first comma of the data URL.
        return new String(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT));
    }

    @Test
    public void aPastedQueryShowsTheMatchingCoupons() throws Exception {
        // Setting the whole text at once, as a paste does, searches right away.
        CouponSearchActivity activity = Robolectric.buildActivity(CouponSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_search)).setText("20% off");
        String page = results(activity);
        assertTrue(page, page.contains("Ski rental"));
        assertFalse(page.contains("Pizza for two"));
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
    }

    @Test
    public void typingSearchesFromTheThirdLetterAndTheSearchKeySearchesUnlessEmpty() throws Exception {
        CouponSearchActivity activity = Robolectric.buildActivity(CouponSearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.edit_text_search);
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        // The search key on an empty field adds no results fragment.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));

        // Two letters are too few for a typing search, so the flipper stays on child 2.
        field.append("s");
        field.append("k");
        assertEquals(2, flipper.getDisplayedChild());
        // The search key searches even with only two letters.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String page = results(activity);
        assertTrue(page, page.contains("Ski rental"));
        assertFalse(page.contains("Pizza for two"));
        // The third letter starts a typing search and brings the results back.
        field.append("i");
        assertEquals(1, flipper.getDisplayedChild());
    }
}

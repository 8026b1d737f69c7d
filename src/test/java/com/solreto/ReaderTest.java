/*
 * Drives the PDF reader shown by PrepareMagazineActivity under Robolectric with the stub server.
 * It covers page moves with the preview strip, text search, rendered pixels, tap targets on pages,
 * reopening the document, and the redirect to login for an issue that needs it. open waits until
 * the activity finishes or its flipper leaves child 0. search submits the search field and waits
 * for the reader's page. at and tap turn fractions of the shown page into an ACTION_UP event
 * handed to onSingleTapConfirmed.
 */
package com.solreto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solreto.pdfreader.PDFPreviewSlider;
import com.solreto.pdfreader.PDFReader;
import com.solreto.ui.GalleryActivity;
import com.solreto.ui.LoginActivity;
import com.solreto.ui.PrepareMagazineActivity;
import com.solreto.ui.WebViewActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import pdfviewer.BorderDimens;
import pdfviewer.PageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    private PrepareMagazineActivity open(int magazineId) throws InterruptedException {
        PrepareMagazineActivity activity = Robolectric.buildActivity(PrepareMagazineActivity.class,
                PrepareMagazineActivity.createIntent(context, magazineId)).setup().get();
        // Issue 12 finishes at once to open the login, so finishing also ends the wait.
        Server.await(() -> activity.isFinishing() || ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild() != 0);
        return activity;
    }

    /**
     * Searches from the shown page and waits for the reader to show the given page.
     */
    private static void search(PrepareMagazineActivity activity, String text, int page) throws InterruptedException {
        EditText field = activity.findViewById(R.id.edit_text_search);
        field.setText(text);
        // The IME search action submits the query. The sleep lets the search start before polling,
        // because the target page may already be the current one, as in the zebra search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(1000);
        PDFReader reader = activity.findViewById(R.id.pdf_reader);
        Server.await(() -> reader.getCurrentPage() == page);
    }

    /**
     * A touch at the given fractions of the shown page.
     */
    private static MotionEvent at(PDFReader reader, float x, float y) {
        View page = reader.getDisplayedView();
        // Coordinates scale with the page view's size: for example, 0.25 on a page view 400 pixels
        // wide gives x 100.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x * page.getWidth(), y * page.getHeight(), 0);
    }

    private static void tap(PDFReader reader, float x, float y) {
        reader.onSingleTapConfirmed(at(reader, x, y));
    }

    @Test
    public void opensTheIssueMovesWithTheStripSearchesAndTapsItems() throws Exception {
        PrepareMagazineActivity activity = open(11);
        PDFReader reader = activity.findViewById(R.id.pdf_reader);
        PDFPreviewSlider slider = activity.findViewById(R.id.preview_slider);
        // Pages count from 1, and the strip holds one preview per page, four in all.
        assertEquals(1, reader.getCurrentPage());
        assertEquals(4, reader.getPageCount());
        assertEquals(4, slider.getAdapter().getItemCount());

        reader.goToPage(3);
        // Strip positions count from 0, so page 3 is position 2, drawn with the selected border
        // width.
        Server.await(() -> slider.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, reader.getCurrentPage());
        assertEquals(BorderDimens.SELECTED, ((RoundedImageView) slider.findViewHolderForAdapterPosition(2).itemView).getBorderWidth(), 0);
        // Clicking preview position 1 moves the reader to page 2.
        slider.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, reader.getCurrentPage());
        // A page past the end is clamped to the last page, 4.
        reader.goToPage(99);
        assertEquals(4, reader.getCurrentPage());

        reader.goToPage(1);
        search(activity, "mushroom", 3);
        assertEquals(3, reader.getCurrentPage());
        // A word not in the issue leaves the reader on the page it was on.
        search(activity, "zebra", 3);
        assertEquals(3, reader.getCurrentPage());

        reader.goToPage(1);
        Server.await(() -> reader.getDisplayedView().getWidth() > 0);
        // The rendered bitmap is read through reflection from PageView's field named bitmap.
        java.lang.reflect.Field drawn = PageView.class.getDeclaredField("bitmap");
        drawn.setAccessible(true);
        Bitmap page = (Bitmap) drawn.get(reader.getDisplayedView());
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        int light = 0, dark = 0;
        for (int pixel : pixels) {
            // Pixels are classed by luminance: above 0.8 is light and below 0.2 is dark. The page
            // passes when more than half its pixels are light and at least one is dark.
            if (Color.luminance(pixel) > 0.8f) light++;
            if (Color.luminance(pixel) < 0.2f) dark++;
        }
        assertTrue("a light page with dark text: " + light + " light, " + dark + " dark of " + pixels.length,
                light > pixels.length / 2 && dark > 0);
        // The lower-left area of page 1 opens the gallery with three items.
        tap(reader, 0.25f, 0.75f);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, ((java.util.List<?>) gallery.getSerializableExtra("ITEMS")).size());
        // The lower-right area opens issue 12.
        tap(reader, 0.75f, 0.75f);
        assertEquals(12, shadowOf(activity).getNextStartedActivity().getIntExtra("MAGAZINE_ID", 0));
        // A point with no link starts nothing.
        tap(reader, 0.5f, 0.4f);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        reader.goToPage(4);
        Server.await(() -> reader.getDisplayedView().getWidth() > 0);
        tap(reader, 0.5f, 0.2f);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article link opens in the in-app browser with an app_key query parameter appended.
        assertTrue(article.getStringExtra("URL"), article.getStringExtra("URL").startsWith("http://127.0.0.1:8089/api/v4/web/news/2.html?app_key="));

        // With the tap listener removed, neither a tap nor a double tap starts anything, and
        // onDoubleTap reports that it did not handle the event.
        reader.setOnTapListener(null);
        tap(reader, 0.5f, 0.2f);
        assertFalse(reader.onDoubleTap(at(reader, 0.5f, 0.2f)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The issue is read back from magazine_11.pdf in the activity's cache directory.
        String file = Uri.fromFile(new File(activity.getCacheDir(), "magazine_11.pdf")).toString();
        View shown = reader.getDisplayedView();
        // Opening a document again clears the bitmap of the page view that was showing.
        reader.openDocument(file, null);
        assertNull(drawn.get(shown));
        reader.closeDocument();
        // After closing and reopening, search works again on the fresh document.
        reader.openDocument(file, null);
        search(activity, "mushroom", 3);
        assertEquals(3, reader.getCurrentPage());
    }

    @Test
    public void anIssueThatNeedsALoginOpensTheLogin() throws Exception {
        PrepareMagazineActivity activity = open(12);
        // Issue 12 needs a login: the activity finishes and hands the id to LoginActivity as
        // magazineId.
        assertTrue(activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(12, login.getIntExtra("magazineId", 0));
    }
}

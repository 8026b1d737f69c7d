/*
 * Exercises the main screen's home web page, news list and games page under Robolectric against
 * the stub server. open builds MainActivity, optionally clicks a menu item, and waits until no
 * fragment transactions are pending, so each test starts on a settled fragment. The home test
 * fakes WebView history through the Robolectric shadow to drive the toolbar's back, reload, share
 * and home actions. The news tests page through the list and open each kind of item. They also
 * swap the server's news seed to walk through the empty, server-error and offline notices,
 * restoring the seed in a finally block.
 */
package com.solreto;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solreto.ui.MainActivity;
import com.solreto.ui.NewsDetailsActivity;
import com.solreto.ui.NewsDetailsWebActivity;
import com.solreto.ui.WebViewActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import a2.ApiClient;
import a2.NewsService;
import app.fragments.NewsFragment;
import stubserver.StubServer;
import z1.UrlResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsGamesTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start();
    }

    /**
     * A menuItem of 0 keeps the fragment shown at start; any other value is clicked as a menu item
     * id.
     */
    private static MainActivity open(int menuItem) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (menuItem != 0) shadowOf(activity).clickMenuItem(menuItem);
        // executePendingTransactions returns true while it still had work to run, so the wait ends
        // on the first call that finds nothing left.
        Server.await(() -> !activity.getSupportFragmentManager().executePendingTransactions());
        return activity;
    }

    /**
     * The flipper's displayed child tells the list (1) from the notice (2) in the news tests.
     */
    private static ViewFlipper flipper(MainActivity activity) {
        return activity.findViewById(R.id.view_flipper);
    }

    /**
     * Reads the title of the notice shown for empty, error and offline states.
     */
    private static String noticeTitle(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_view_notification_title)).getText().toString();
    }

    @Test
    public void homeToolbarGoesBackForwardHomeReloadsAndShares() throws Exception {
        MainActivity activity = open(0);
        Toolbar toolbar = activity.findViewById(R.id.homepage_toolbar);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        // Back starts disabled because the web view has no history yet.
        assertFalse(toolbar.getMenu().findItem(R.id.arrow_back).isEnabled());
        web.setCanGoBack(true);
        // Setting canGoBack alone does not change the menu; the client's history callback is what
        // refreshes the toolbar items.
        web.getWebViewClient().doUpdateVisitedHistory(webView, webView.getUrl(), false);
        assertTrue(toolbar.getMenu().findItem(R.id.arrow_back).isEnabled());
        assertFalse(toolbar.getMenu().findItem(R.id.arrow_forward).isEnabled());
        toolbar.getMenu().performIdentifierAction(R.id.arrow_back, 0);
        toolbar.getMenu().performIdentifierAction(R.id.reload, 0);
        // The shadow counts calls, so back and reload must each reach the web view exactly once.
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getReloadInvocations());

        webView.loadUrl("http://127.0.0.1:8089/api/v4/web/games.html");
        // Share sends the currently loaded page as the EXTRA_TEXT of the started intent.
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertEquals("http://127.0.0.1:8089/api/v4/web/games.html", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        toolbar.getMenu().performIdentifierAction(R.id.home, 0);
        // Home loads the configured homepage URL.
        assertEquals(activity.getString(R.string.homepage_url), web.getLastLoadedUrl());
    }

    @Test
    public void newsListPagesOnScrollAndOpensEachKindOfItem() throws Exception {
        MainActivity activity = open(R.id.news);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 27 items, after which the flipper shows the list as child 1.
        Server.await(() -> list.getAdapter().getItemCount() == 27);
        assertEquals(1, flipper(activity).getDisplayedChild());

        // Scrolling to the last loaded item, index 26, triggers the next page and brings the total
        // to 30.
        list.scrollToPosition(26);
        Server.await(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(30, list.getAdapter().getItemCount());

        // The DEFAULT item goes last: its shared-element transition holds the list's layout.
        int[] positions = {2, 6, 0};
        // Each position pairs with the activity it must open: item 2 opens the in-app browser,
        // item 6 the web detail page, and item 0 the native detail page.
        Class<?>[] opened = {WebViewActivity.class, NewsDetailsWebActivity.class, NewsDetailsActivity.class};
        for (int i = 0; i < positions.length; i++) {
            list.scrollToPosition(positions[i]);
            // Copied into a local the lambda below can capture.
            int position = positions[i];
            // A view holder exists only after its item is laid out, so the wait follows the
            // scroll.
            Server.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            // The native detail page is checked by building it from the intent and reading its
            // title.
            if (i == 2) {
                NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
                assertEquals("Predazzo: new bus timetable", ((TextView) details.findViewById(R.id.text_view_title)).getText().toString());
            } else if (i == 0) {
                // The browser item passes its page URL unchanged in the URL extra.
                assertEquals("http://127.0.0.1:8089/api/v4/web/news/3.html", intent.getStringExtra("URL"));
            } else {
                NewsDetailsWebActivity web = Robolectric.buildActivity(NewsDetailsWebActivity.class, intent).setup().get();
                // The web detail page loads its URL after UrlResolver.resolve, so the expected
                // value goes through the same call.
                assertEquals(UrlResolver.resolve(web, "http://127.0.0.1:8089/api/v4/web/news/7.html"),
                        shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void newsShowsTheEmptyServerErrorAndOfflineNoticesAndRetries() throws Exception {
        // Kept to restore the shared seed in finally, even when an assertion fails.
        JsonElement news = server.seed().get("news");
        try {
            // An empty array gives the empty notice on flipper child 2, and that notice has no
            // action button.
            server.seed().add("news", new JsonArray());
            MainActivity activity = open(R.id.news);
            Server.await(() -> flipper(activity).getDisplayedChild() == 2);
            assertEquals(activity.getString(R.string.news_empty_title), noticeTitle(activity));
            assertEquals(View.GONE, activity.findViewById(R.id.button_notification_action).getVisibility());

            // A malformed value followed by a manual refresh produces the server-error notice.
            server.seed().add("news", new JsonPrimitive("broken"));
            ((NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
            Server.await(() -> activity.getString(R.string.notification_server_error_title).equals(noticeTitle(activity)));
            assertEquals(activity.getString(R.string.notification_server_error_title), noticeTitle(activity));

            // Restored first, so that the retry after the offline notice loads real data.
            server.seed().add("news", news);
            NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // onFailure is called directly with an IOException, using a call built for page 1 with
            // 27 items to match the first page size.
            fragment.onFailure(ApiClient.createService(NewsService.class).getNews(1, 27), new IOException("offline"));
            assertEquals(activity.getString(R.string.notification_no_connection_title), noticeTitle(activity));
            // The action button retries, and the list refills with the first 27 items on flipper
            // child 1.
            activity.findViewById(R.id.button_notification_action).performClick();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            Server.await(() -> list.getAdapter().getItemCount() == 27);
            assertEquals(1, flipper(activity).getDisplayedChild());
        } finally {
            server.seed().add("news", news);
        }
    }

    @Test
    public void gamesPageLoadsTheUrlFromTheServer() throws Exception {
        MainActivity activity = open(R.id.games);
        // The web view may not exist right after opening, so the wait checks for it before reading
        // it.
        Server.await(() -> activity.findViewById(R.id.web_view) != null);
        // The games page URL goes through UrlResolver.resolve, as the fragment's loaded URL does.
        String expected = UrlResolver.resolve(activity, "http://127.0.0.1:8089/api/v4/web/games.html");
        assertEquals(expected, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(1, flipper(activity).getDisplayedChild());
    }
}

/*
 * Checks that MainActivity starts on the home fragment and that its menu items work, under
 * Robolectric with the stub server started once for the class. The first test reads the home web
 * view's loaded URL, then switches to the news fragment. The second edits the shared seed so that
 * only one publication has an archive. It picks that publication from the archive dialog, checks
 * the started intent, and restores the flag in finally.
 */
package com.solreto;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.solreto.models.Publication;
import com.solreto.ui.ArchiveActivity;
import com.solreto.ui.MainActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.HomeFragment;
import app.fragments.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void showsTheHomePageAndSwitchesToTheNews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeFragment);
        WebView webView = home.getView().findViewById(R.id.web_view);
        // Home loads the configured homepage URL.
        assertEquals(activity.getString(R.string.homepage_url), shadowOf(webView).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(R.id.news);
        // Fragment replacement after a menu click is asynchronous, so the wait comes before the
        // assertion.
        Server.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
    }

    @Test
    public void theArchiveItemListsThePublicationsWithAnArchiveAndOpensThePickedOne() throws Exception {
        // The server returned by Server.start gives access to the seed. The second publication, at
        // index 1, is then edited to have its archive disabled.
        JsonObject sport = Server.start().seed().getAsJsonArray("publications").get(1).getAsJsonObject();
        sport.addProperty("archiveEnabled", false);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(activity).clickMenuItem(R.id.archive);
            Server.await(() -> ShadowDialog.getLatestDialog() != null);
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Only the publication whose archive is still enabled is listed.
            assertEquals(1, list.getCount());
            assertEquals("Fiemme Insieme", list.getItemAtPosition(0));
            // performItemClick needs a row view, so the adapter builds one for position 0.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Intent archive = shadowOf(activity).getNextStartedActivity();
            assertEquals(ArchiveActivity.class.getName(), archive.getComponent().getClassName());
            assertEquals(1, ((Publication) archive.getSerializableExtra("PUBLICATION")).getId());
            // The archive opens with YEAR -1; a missing extra would give the default 0 instead.
            assertEquals(-1, archive.getIntExtra("YEAR", 0));
        } finally {
            // Restored so that later tests see both publications with an archive.
            sport.addProperty("archiveEnabled", true);
        }
    }
}

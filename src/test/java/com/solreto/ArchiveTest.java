/*
 * Drives ArchiveActivity against the stub server: listing a month's issues, searching, opening an
 * issue or its details, the details screen's fallbacks and cleanup, and the empty and server-error
 * notices with retry. The view flipper's displayed child shows the state: the tests expect 1 for
 * the list and 2 for a notice. Waits go through Server.await until the asynchronous loads land.
 */
package com.solreto;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solreto.models.Publication;
import com.solreto.ui.ArchiveActivity;
import com.solreto.ui.MagazineDetailsActivity;
import com.solreto.ui.PrepareMagazineActivity;
import com.fiemmeinsieme.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import a2.ApiClient;
import a2.PublicationService;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    /**
     * Kept so a test can change the server's seed data and put it back.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start();
    }

    /**
     * The archive of the first publication for November 2026 (months count from 0).
     */
    private static ArchiveActivity open() throws Exception {
        // The first publication the service returns is the one whose archive opens.
        Publication publication = ApiClient.createService(PublicationService.class).getPublications().execute().body().get(0);
        Intent intent = ArchiveActivity.createIntent(RuntimeEnvironment.getApplication(), publication, 2026, 10);
        return Robolectric.buildActivity(ArchiveActivity.class, intent).setup().get();
    }

    /**
     * Opens the search field from the menu, types the query and sends the done action that starts
     * the search.
     */
    private static void search(ArchiveActivity activity, String query) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.search);
        EditText field = activity.findViewById(R.id.edit_text_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * A holder exists only once the list has laid out that position, so the test waits for it
     * first.
     */
    private static View cell(RecyclerView list, int position) throws InterruptedException {
        Server.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheMonthSearchesAndOpensDetailsAndIssues() throws Exception {
        ArchiveActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        Server.await(() -> flipper.getDisplayedChild() == 1);
        // The seeded month holds two issues.
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping a cell starts the issue's preparation, with its id in MAGAZINE_ID.
        cell(list, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareMagazineActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("MAGAZINE_ID", 0));

        search(activity, "supplement");
        Server.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The details button, not the cell, opens the details screen.
        cell(list, 0).findViewById(R.id.button_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagazineDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The number of image loaders is taken before the details screen opens; after destroy it
        // must come back to the same number, so the screen leaves no loader running.
        long loaders = Server.imageLoaders();
        ActivityController<MagazineDetailsActivity> controller = Robolectric.buildActivity(MagazineDetailsActivity.class, details).setup();
        MagazineDetailsActivity detailsActivity = controller.get();
        TextView description = detailsActivity.findViewById(R.id.text_view_description);
        assertEquals("20.11.2026", ((TextView) detailsActivity.findViewById(R.id.text_view_published_on)).getText().toString());
        assertEquals(detailsActivity.getString(R.string.magazine_details_no_description), description.getText().toString());
        // With no description, the fallback text is shown in italic.
        assertEquals(Typeface.ITALIC, description.getTypeface().getStyle() & Typeface.ITALIC);
        // Reading starts the issue with id 13 and closes the details screen.
        detailsActivity.findViewById(R.id.button_read).performClick();
        assertEquals(13, shadowOf(detailsActivity).getNextStartedActivity().getIntExtra("MAGAZINE_ID", 0));
        assertTrue(detailsActivity.isFinishing());
        controller.destroy();
        Server.await(() -> Server.imageLoaders() == loaders);
        assertEquals(loaders, Server.imageLoaders());
    }

    @Test
    public void anEmptyResultShowsTheEmptyNoticeAndAServerErrorItsRetry() throws Exception {
        ArchiveActivity activity = open();
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        TextView title = activity.findViewById(R.id.text_view_notification_title);
        search(activity, "no such issue");
        Server.await(() -> flipper.getDisplayedChild() == 2);
        assertEquals(activity.getString(R.string.publication_empty_title), title.getText().toString());
        // An empty result offers no action button.
        assertEquals(View.GONE, activity.findViewById(R.id.button_notification_action).getVisibility());

        // The seed's magazines are saved so the finally block can restore them even if an
        // assertion fails.
        JsonElement magazines = server.seed().get("magazines");
        try {
            // A plain string in place of the magazines list makes the server's answer unreadable,
            // and the activity shows that as a server error.
            server.seed().add("magazines", new JsonPrimitive("broken"));
            search(activity, "");
            Server.await(() -> activity.getString(R.string.notification_server_error_title).equals(title.getText().toString()));
            assertEquals(activity.getString(R.string.notification_server_error_title), title.getText().toString());
        } finally {
            // Restoring the seed before the retry tap lets the retry load the two issues again.
            server.seed().add("magazines", magazines);
        }
        activity.findViewById(R.id.button_notification_action).performClick();
        Server.await(() -> flipper.getDisplayedChild() == 1);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}

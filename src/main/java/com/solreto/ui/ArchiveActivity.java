/*
 * Shows one publication's magazine issues for a given year and month in a grid, with an optional
 * text search over them. loadIssues drives the list: it cancels any pending request, shows the
 * loading page of the flipper and enqueues a new request. That request's callbacks either fill the
 * adapter and show the grid, or fill the notification view with an empty, offline or server-error
 * message. onCreate, the search toolbar and the retry action all reach the list through
 * loadIssues, using the shared publication, year, month and query fields. Tapping an issue opens
 * either its details or the reader preparation screen.
 */
package com.solreto.ui;

import a2.ApiClient;
import a2.MagazineService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.models.Magazine;
import com.solreto.models.Publication;
import com.solreto.widget.GridAutoFitLayoutManager;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import x1.DetailsListener;
import x1.ItemClickListener;
import x1.MagazineAdapter;

// Questa activity mostra una lista di riviste, in base ad una data di partenza e premettendo di fare una ricerca

public class ArchiveActivity extends AppCompatActivity
        implements Callback<ArrayList<Magazine>>, NotificationView.NotificationListener, ItemClickListener,
        DetailsListener {
    
    private RecyclerView recyclerView;
    private MagazineAdapter adapter;
    private NotificationView notificationView;
    private ViewFlipper flipper;
    private Toolbar searchToolbar;
    private ViewSwitcher toolbarSwitcher;
    private EditText searchEdit;
    /**
     * The one request in flight, kept so that a new load or onDestroy can cancel it; a cancelled
     * call then ends in onFailure, which returns early.
     */
    private Call<ArrayList<Magazine>> call;
    Publication publication;
    int year;
    int month;
    /**
     * Search text sent with the request; null means no search, and it is set back to null when
     * leaving search mode.
     */
    String query;

    /**
     * Ordinals index the flipper's children, so LOADING is 0, MAIN 1 and NOTIFICATION 2; the enum
     * order must match the child order in the layout.
     */
    private enum FlipperState {
        LOADING, MAIN, NOTIFICATION
    }

    /**
     * Same rule for the toolbar switcher: child 0 is the normal toolbar and child 1 the search
     * toolbar.
     */
    private enum SwitcherState {
        MAIN, SEARCH
    }

    private void loadIssues() {
        // Cancelling first keeps an older, slower response from replacing the results of the newer
        // request.
        if (call != null) {
            call.cancel();
        }
        flipper.setDisplayedChild(FlipperState.LOADING.ordinal());
        MagazineService magazineService = ApiClient.createService(MagazineService.class);
        // The month field is sent plus one, so a month extra of 0 is requested as 1; year and
        // query go through unchanged.
        call = magazineService.getIssues(publication.getId(), year, month + 1, query);
        call.enqueue(this);
    }

    // Protected
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        
        // Extra
        year = getIntent().getIntExtra("YEAR", -1);
        // The three extras are the ones createIntent writes under the same keys; year and month
        // default to -1 when absent.
        month = getIntent().getIntExtra("MONTH", -1);
        publication = (Publication) getIntent().getSerializableExtra("PUBLICATION");
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The publication must be present here, since its name titles the bar and also fills the
        // search hint.
        getSupportActionBar().setTitle(publication.getName());
        
        searchToolbar = findViewById(R.id.toolbar_search);
        // Leaving search mode switches back to the normal toolbar, drops the query and reloads the
        // unfiltered list.
        searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarSwitcher.setDisplayedChild(SwitcherState.MAIN.ordinal());
                hideKeyboard();
                query = null;
                loadIssues();
            }
        });
        
        flipper = findViewById(R.id.view_flipper);
        notificationView = findViewById(R.id.notification_view);
        toolbarSwitcher = findViewById(R.id.view_switcher_toolbar);
        searchEdit = findViewById(R.id.edit_text_search);
        recyclerView = findViewById(R.id.recycler_view);
    
        searchEdit.setHint(String.format(getString(R.string.search_hint), publication.getName()));
        // The IME done action and a hardware Enter key both run the same search with the current
        // text; returning false lets default handling continue.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    query = searchEdit.getText().toString();
                    loadIssues();
                    hideKeyboard();
                }
                return false;
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    query = searchEdit.getText().toString();
                    loadIssues();
                    hideKeyboard();
                }
                return false;
            }
        });
        
        adapter = new MagazineAdapter(false);
        // Both listeners are this activity, through onItemClick and onShowDetails below.
        adapter.setItemClickListener(this);
        adapter.setDetailsListener(this);

        // The grid layout manager gets the magazine cell width in pixels from the dimension
        // resource.
        GridAutoFitLayoutManager layoutManager = new GridAutoFitLayoutManager(this, getResources().getDimensionPixelSize(R.dimen.magazine_width));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        
        // The first load has a null query, so the whole archive for the given date is requested.
        loadIssues();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_archive, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the callbacks from updating views of a destroyed activity.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen. Search switches to the search toolbar, empties the field and opens
        // the keyboard, then falls through to the superclass instead of returning true. The query
        // field keeps its last value until a new search or leaving search mode, so the list stays
        // filtered in the meantime.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.search:
                toolbarSwitcher.setDisplayedChild(SwitcherState.SEARCH.ordinal());
                searchEdit.requestFocus();
                searchEdit.setText("");
                showKeyboard();
                break;
        }
        
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowDetails(View view, Object data) {
        if (data instanceof Magazine) {
            final Magazine magazine = (Magazine) data;
            // The details screen receives the whole magazine, while onItemClick below passes only
            // its id.
            startActivity(MagazineDetailsActivity.createIntent(this, magazine));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Magazine>> call, Throwable t) {
        // Cancellation comes from loadIssues or onDestroy and is not an error, so no message
        // replaces the current page.
        if (call.isCanceled()) {
            return;
        }
        t.printStackTrace();
        notificationView.setTitle(R.string.notification_no_connection_title);
        notificationView.setDescription(R.string.notification_no_connection_description);
        // Passing this as listener makes the action button call onRetry, which reloads with the
        // same date and query.
        notificationView.setAction(R.string.notification_no_connection_action, this);
        notificationView.setIcon(R.drawable.ic_notification_offline);
        flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
    }

    @Override
    public void onResponse(Call<ArrayList<Magazine>> call, Response<ArrayList<Magazine>> response) {
        // Non-2xx statuses land in the else branch here, not in onFailure.
        if (response.isSuccessful()) {
            adapter.setItems(response.body());
            // The count is read back from the adapter after setItems: zero shows the empty notice
            // instead of the grid.
            if (adapter.getItemCount() > 0) {
                flipper.setDisplayedChild(FlipperState.MAIN.ordinal());
            } else {
                notificationView.setTitle(R.string.publication_empty_title);
                notificationView.setDescription(R.string.publication_empty_description);
                // Clears any action left from an earlier error, since an empty result has nothing
                // to retry.
                notificationView.setActionText(null, null);
                notificationView.setIcon(R.drawable.ic_notification_magazine_empty);
                flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
            }
        } else {
            notificationView.setTitle(R.string.notification_server_error_title);
            notificationView.setDescription(R.string.notification_server_error_description);
            notificationView.setAction(R.string.notification_server_error_action, this);
            notificationView.setIcon(R.drawable.ic_notification_server_error);
            flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void onRetry() {
        loadIssues();
    }

    @Override
    public void onItemClick(View v, Object data) {
        if (data instanceof Magazine) {
            final Magazine magazine = (Magazine) data;
            startActivity(PrepareMagazineActivity.createIntent(this, magazine.getId()));
        }
    }

    private void showKeyboard() {
        // getSystemService may return null, and the keyboard call is then skipped.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEdit, 0);
        }
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }
    
    // Public static
    public static Intent createIntent(Context context, Publication publication, int year, int month) {
        // These keys must match the ones read in onCreate.
        Intent intent = new Intent(context, ArchiveActivity.class);
        intent.putExtra("PUBLICATION", publication);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        return intent;
    }
}

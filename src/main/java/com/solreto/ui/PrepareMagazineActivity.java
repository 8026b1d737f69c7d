/*
 * Runs the whole download on one background thread: the issue's JSON, then its PDF into the cache
 * directory, then its buttons and articles merged into one list of Hits. The outcome is posted to
 * the main thread. The flipper shows loading, the reader, or a notice whose action calls onRetry,
 * which runs load again. Taps on hits open galleries, other issues or web pages, and the search
 * field drives the reader's search.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.models.Article;
import com.solreto.models.Button;
import com.solreto.models.Magazine;
import com.solreto.pdfreader.PDFPreviewSlider;
import com.solreto.pdfreader.PDFReader;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pdfviewer.Hit;

/**
 * Loads an issue, its PDF, buttons and articles, then shows the PDF in the reader with the
 * thumbnail strip under it. An issue that needs a login opens the login in its place.
 */
public class PrepareMagazineActivity extends AppCompatActivity
        implements PDFReader.TapListener, TextView.OnEditorActionListener, NotificationView.NotificationListener {

    /**
     * One thread, so a retry queues behind any load still running instead of running beside it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results from the executor reach the views only through this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private int magazineId;
    private PDFReader reader;
    private PDFPreviewSlider slider;
    private ViewFlipper flipper;
    private NotificationView notificationView;
    private EditText searchEdit;

    public static Intent createIntent(Context context, int magazineId) {
        Intent intent = new Intent(context, PrepareMagazineActivity.class);
        intent.putExtra("MAGAZINE_ID", magazineId);
        return intent;
    }

    /**
     * The ordinals index the flipper's children.
     */
    private enum FlipperState {
        LOADING, MAIN, NOTIFICATION
    }

    /**
     * Carries the status so that showError can tell a server answer from a network failure and can
     * spot 401.
     */
    private static class HttpError extends IOException {
        final int code;

        HttpError(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_magazine);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        reader = findViewById(R.id.pdf_reader);
        slider = findViewById(R.id.preview_slider);
        flipper = findViewById(R.id.view_flipper);
        notificationView = findViewById(R.id.notification_view);
        searchEdit = findViewById(R.id.edit_text_search);
        searchEdit.setOnEditorActionListener(this);
        reader.setOnTapListener(this);
        // 0 when the extra is missing.
        magazineId = getIntent().getIntExtra("MAGAZINE_ID", 0);
        load();
    }

    /**
     * With a null target it returns the body as a string; otherwise it writes the whole body, read
     * fully into memory, to the file and returns null. Any non-2xx status throws HttpError with
     * the code.
     */
    private String fetch(String url, File target) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new HttpError(response.code());
            if (target == null) return response.body().string();
            // An existing file with the same name is overwritten.
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(response.body().bytes());
            }
            return null;
        }
    }

    private void load() {
        // The loading child shows again on a retry as well.
        flipper.setDisplayedChild(FlipperState.LOADING.ordinal());
        executor.execute(() -> {
            try {
                // The Magazine built from the id only supplies the JSON URL; the parsed JSON gives
                // the full issue.
                final Magazine magazine = gson.fromJson(fetch(new Magazine(magazineId).getJsonUrl(this), null), Magazine.class);
                // Named by id, so opening the same issue again writes the same cache file; id 7
                // gives magazine_7.pdf.
                final File file = new File(getCacheDir(), "magazine_" + magazineId + ".pdf");
                fetch(magazine.getPdfUrl(this), file);
                // Buttons come first and articles after them, both held as Hit for the reader.
                final ArrayList<Hit> items = new ArrayList<>();
                items.addAll(gson.<ArrayList<Button>>fromJson(fetch(magazine.getButtonsUrl(this), null),
                        new TypeToken<ArrayList<Button>>() { }.getType()));
                items.addAll(gson.<ArrayList<Article>>fromJson(fetch(magazine.getArticlesUrl(this), null),
                        new TypeToken<ArrayList<Article>>() { }.getType()));
                // Each fetch throws on failure, so show runs only when every download succeeded;
                // any IOException skips the remaining steps and goes to showError.
                handler.post(() -> show(magazine, file, items));
            } catch (final IOException e) {
                handler.post(() -> showError(e));
            }
        });
    }

    private void show(Magazine magazine, File file, ArrayList<Hit> items) {
        // The post can arrive after the screen is gone; in that case the views are left alone.
        if (isDestroyed()) return;
        getSupportActionBar().setTitle(magazine.getName());
        reader.openDocument(Uri.fromFile(file).toString(), items);
        slider.setReader(reader);
        flipper.setDisplayedChild(FlipperState.MAIN.ordinal());
    }

    private void showError(IOException e) {
        if (isDestroyed()) return;
        // The login intent carries magazineId, and this screen closes so that it does not remain
        // behind the login.
        if (e instanceof HttpError && ((HttpError) e).code == 401) {
            startActivity(LoginActivity.createIntent(this, magazineId));
            finish();
            return;
        }
        e.printStackTrace();
        // An HttpError means the server answered, so a 500, for example, shows the server-error
        // notice; any other IOException, such as a timeout or no network, counts as offline.
        boolean offline = !(e instanceof HttpError);
        notificationView.setTitle(offline ? R.string.notification_no_connection_title : R.string.notification_server_error_title);
        notificationView.setDescription(offline ? R.string.notification_no_connection_description
                : R.string.notification_server_error_description);
        // Passing this makes the action button call onRetry.
        notificationView.setAction(offline ? R.string.notification_no_connection_action : R.string.notification_server_error_action, this);
        notificationView.setIcon(offline ? R.drawable.ic_notification_offline : R.drawable.ic_notification_server_error);
        flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
    }

    @Override
    public void onRetry() {
        load();
    }

    /**
     * The search key looks for the typed text from the shown page on; with the field emptied it
     * ends the search.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves other editor actions to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        String text = searchEdit.getText().toString();
        if (text.isEmpty()) {
            reader.stopSearch();
            reader.resetDocumentState();
        } else {
            reader.search(text, PDFReader.Direction.FORWARD);
        }
        return true;
    }

    @Override
    public boolean onHitTap(Hit hit) {
        // Buttons are checked before articles; a hit of neither type is not consumed.
        if (hit instanceof Button) {
            Button button = (Button) hit;
            switch (button.getType()) {
                case GALLERY:
                    startActivity(GalleryActivity.createIntent(this, button.getItems()));
                    return true;
                case MAGAZINE:
                    // Another issue opens a new instance of this screen on top of the current one.
                    startActivity(createIntent(this, button.getMagazineId()));
                    return true;
                default:
                    // Other button types need a URL; without one the tap is left unhandled.
                    if (button.getUrl() == null) return false;
                    startActivity(WebViewActivity.createLinkIntent(this, button.getPreviewText(), button.getUrl(), 0));
                    return true;
            }
        }
        if (hit instanceof Article) {
            // Articles take the issue's name, which show set as the toolbar title, as the page
            // title.
            startActivity(WebViewActivity.createLinkIntent(this, getSupportActionBar().getTitle().toString(),
                    ((Article) hit).getUrl(this), 0));
            return true;
        }
        return false;
    }

    @Override
    public boolean onHitDoubleTap(Hit hit) {
        // Double taps and empty taps are never consumed and are left to the reader.
        return false;
    }

    @Override
    public boolean onEmptyTap() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the executor from taking new work and interrupts the running load; any result it
        // still posts meets the isDestroyed checks.
        executor.shutdownNow();
        reader.closeDocument();
    }
}

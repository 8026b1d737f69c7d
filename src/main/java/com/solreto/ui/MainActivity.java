/*
 * Swaps fragments into R.id.container, starts other activities from the options menu and builds
 * the archive picker from the publications fetched through ApiClient. The response callbacks run
 * on the main thread because ApiClient sets a main-looper callback executor, which lets them show
 * toasts and dialogs directly.
 */
package com.solreto.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fiemmeinsieme.R;
import com.solreto.models.Publication;

import java.util.ArrayList;

import a2.ApiClient;
import a2.PublicationService;
import app.fragments.GamesFragment;
import app.fragments.HomeFragment;
import app.fragments.NewsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: the home page first, then the screen that a menu_main item asks for.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment that was shown, so adding
        // the home page again would replace the open screen.
        if (savedInstanceState == null) {
            show(HomeFragment.newInstance(this));
        }
    }

    private void show(Fragment fragment) {
        // replace removes the fragment now in the container, and nothing goes on the back stack,
        // so Back leaves the activity instead of returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.homepage:
                show(HomeFragment.newInstance(this));
                return true;
            case R.id.news:
                show(new NewsFragment());
                return true;
            case R.id.games:
                show(GamesFragment.newInstance(null));
                return true;
            case R.id.login:
                startActivity(LoginActivity.createIntent(this));
                return true;
            case R.id.edit_profile:
                startActivity(EditProfileActivity.createIntent(this));
                return true;
            case R.id.archive:
                showArchives();
                return true;
            case R.id.coupons:
                startActivity(CouponSearchActivity.createIntent(this));
                return true;
            case R.id.settings_notifications:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.NOTIFICATIONS));
                return true;
            case R.id.settings_downloads:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.DOWNLOADS));
                return true;
            case R.id.settings_coupons:
                startActivity(DeviceSettingsActivity.createIntent(this, DeviceSettingsActivity.SettingsType.NOTIFICATIONS_COUPONS));
                return true;
        }
        // Any other item goes to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the publications that keep an archive; the one picked opens its whole archive, since -1
     * for year and month asks the server for every issue, whatever today's date is.
     */
    private void showArchives() {
        ApiClient.createService(PublicationService.class).getPublications().enqueue(new Callback<ArrayList<Publication>>() {
            @Override
            public void onResponse(Call<ArrayList<Publication>> call, Response<ArrayList<Publication>> response) {
                // A non-2xx status lands here, not in onFailure, which Retrofit calls only when
                // the request or the body conversion fails.
                if (!response.isSuccessful()) {
                    Toast.makeText(MainActivity.this, R.string.notification_server_error_description, Toast.LENGTH_LONG).show();
                    return;
                }
                // Only archive-enabled publications are kept, so names and publications share
                // indexes; for example, with three publications where only the second and third
                // keep an archive, names has two entries and tapping index 0 opens the second
                // publication.
                ArrayList<Publication> publications = new ArrayList<>();
                for (Publication publication : response.body()) {
                    if (publication.isArchiveEnabled()) publications.add(publication);
                }
                // An empty filtered list still shows the dialog, only with its title and no items.
                String[] names = new String[publications.size()];
                for (int i = 0; i < names.length; i++) names[i] = publications.get(i).getName();
                new AlertDialog.Builder(MainActivity.this).setTitle(R.string.menu_archive).setItems(names, (dialog, which) ->
                        startActivity(ArchiveActivity.createIntent(MainActivity.this, publications.get(which), -1, -1))).show();
            }

            @Override
            public void onFailure(Call<ArrayList<Publication>> call, Throwable t) {
                // Reached when no response arrives, as with no network, or when the body cannot be
                // parsed.
                Toast.makeText(MainActivity.this, R.string.notification_no_connection_description, Toast.LENGTH_LONG).show();
            }
        });
    }
}

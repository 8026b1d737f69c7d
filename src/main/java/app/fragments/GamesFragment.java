/*
 * Shows a games web page inside a child WebFragment. Its URL comes from the "URL" argument or,
 * when that argument is absent, from a Games object fetched from the API. A ViewFlipper switches
 * between loading, content and notification views, indexed by the ordinals of GamesState. Leaving
 * the screen (onPause or an exit animation) opens a ten-minute window in cacheExpiry; returning
 * inside that window skips one reload, and returning after it reloads. Once url is known, each
 * later load only rebuilds the child WebFragment and makes no further request.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import a2.ApiClient;
import a2.GamesService;
import com.solreto.models.Games;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import z1.UrlResolver;

public class GamesFragment extends Fragment implements Callback<Games>, NotificationView.NotificationListener {

    /**
     * Starts at the epoch, so the first refreshIfExpired finds it passed and loads.
     */
    private Date cacheExpiry = new Date(0);
    private String url;

    private ViewFlipper viewFlipper;
    private NotificationView notificationView;

    /**
     * Kept only so onDestroy can cancel a request still in flight.
     */
    private Call<Games> pendingRequest;

    /**
     * A null baseUrl leaves the fragment without arguments, so url stays null and loadGames
     * fetches it from the API.
     */
    public static GamesFragment newInstance(String baseUrl) {
        GamesFragment fragment = new GamesFragment();
        if (baseUrl != null) {
            Bundle args = new Bundle();
            args.putString("URL", baseUrl);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.ic_logo_header);
        toolbar.inflateMenu(R.menu.menu_main);
        // Every menu click is forwarded to the host activity and reported as handled.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                getActivity().onOptionsItemSelected(item);
                return true;
            }
        });

        viewFlipper = view.findViewById(R.id.view_flipper);
        notificationView = view.findViewById(R.id.notification_view);

        if (getArguments() != null && getArguments().containsKey("URL")) {
            url = getArguments().getString("URL");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfExpired();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetCacheExpiry();
    }

    /**
     * Transition animations count as showing or leaving the screen too: entering while visible
     * checks the cache, and leaving opens the window as onPause does.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            if (isVisible()) {
                refreshIfExpired();
            }
        } else {
            resetCacheExpiry();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * A call inside the window skips the load and resets the window to the epoch, so the next call
     * loads. Example: a pause at T sets expiry to T+600000 ms. A resume at T+120000 finds the
     * expiry still ahead, resets it and loads nothing. A resume at T+700000 loads.
     */
    private void refreshIfExpired() {
        if (cacheExpiry.after(new Date())) {
            cacheExpiry = new Date(0);
        } else {
            loadGames();
        }
    }

    @Override
    public void onRetry() {
        loadGames();
    }

    private void loadGames() {
        // This runs in two passes. With no url yet, it requests one, and onResponse stores
        // games.getUrl() and calls back here to take this branch.
        if (url != null) {
            showContent(UrlResolver.resolve(requireContext(), url));
        } else {
            // The loading view shows only while the URL is being fetched; the url branch goes
            // straight to MAIN in showContent.
            viewFlipper.setDisplayedChild(GamesState.LOADING.ordinal());
            pendingRequest = ApiClient.createService(GamesService.class).getGames();
            pendingRequest.enqueue(this);
        }
    }

    private void resetCacheExpiry() {
        long cacheTimeout = 10 * 60000; // 10 minutes cache timeout
        long currentTime = Calendar.getInstance().getTimeInMillis();
        cacheExpiry = new Date(currentTime + cacheTimeout);
    }

    private void showContent(String baseUrl) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replacing rather than adding keeps a single WebFragment in container_games across
        // repeated loads.
        transaction.replace(R.id.container_games, WebFragment.newInstance(baseUrl, false, true));
        transaction.commit();
        viewFlipper.setDisplayedChild(GamesState.MAIN.ordinal());
    }

    @Override
    public void onResponse(Call<Games> call, Response<Games> response) {
        if (response.isSuccessful()) {
            Games games = response.body();
            url = games.getUrl();
            loadGames();
        } else {
            notificationView.setTitle(R.string.notification_server_error_title);
            notificationView.setDescription(R.string.notification_server_error_description);
            notificationView.setAction(R.string.notification_server_error_action, this);
            notificationView.setIcon(R.drawable.ic_notification_server_error);
            viewFlipper.setDisplayedChild(GamesState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void onFailure(Call<Games> call, Throwable t) {
        // A request cancelled in onDestroy also ends here. It is dropped so no offline screen
        // appears for it.
        if (call.isCanceled()) return;
        // Any failure that was not cancelled, such as having no network, shows the offline notice
        // with the same retry path.
        t.printStackTrace();
        notificationView.setTitle(R.string.notification_no_connection_title);
        notificationView.setDescription(R.string.notification_no_connection_description);
        notificationView.setAction(R.string.notification_no_connection_action, this);
        notificationView.setIcon(R.drawable.ic_notification_offline);
        viewFlipper.setDisplayedChild(GamesState.NOTIFICATION.ordinal());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) pendingRequest.cancel();
    }

    /**
     * The order must match the children of view_flipper, because these ordinals are used as child
     * indexes.
     */
    private enum GamesState {
        LOADING, MAIN, NOTIFICATION
    }
}

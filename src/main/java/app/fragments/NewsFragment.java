/*
 * Shows a paged news list in a staggered grid and opens each item in one of three screens
 * according to its type. Page 1 loads when the view is created and again on swipe-to-refresh or
 * retry, clearing the list each time; scrolling near the end makes EndlessScrollListener request
 * the next page, which is appended. Only one request runs at a time, since loadPage cancels the
 * previous one and onFailure drops cancelled calls. The callbacks pick ViewFlipper children by
 * NewsState ordinals: the list, an empty notice, or error notices whose action restarts at page 1.
 */
package app.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a2.ApiClient;
import a2.NewsService;
import com.solreto.models.News;
import com.solreto.ui.NewsDetailsActivity;
import com.solreto.ui.NewsDetailsWebActivity;
import com.solreto.ui.WebViewActivity;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import e2.EndlessScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import x1.ItemClickListener;
import x1.NewsAdapter;

public class NewsFragment extends Fragment implements Callback<ArrayList<News>>, NotificationView.NotificationListener, ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private NewsAdapter newsAdapter;
    private EndlessScrollListener scrollListener;

    private ViewFlipper viewFlipper;
    private RecyclerView recyclerView;
    private NotificationView notificationView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * The single request in flight, replaced by each loadPage and cancelled in onDestroy.
     */
    private Call<ArrayList<News>> pendingRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.ic_logo_header);
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                getActivity().onOptionsItemSelected(item);
                return true;
            }
        });

        viewFlipper = view.findViewById(R.id.view_flipper);
        recyclerView = view.findViewById(R.id.recycler_view);
        notificationView = view.findViewById(R.id.notification_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.primary, R.color.primary_dark);

        newsAdapter = new NewsAdapter();
        newsAdapter.setOnItemClickListener(this);

        // The column count is the screen width in dp divided by 300 dp per column, and never less
        // than one. Example: 1080 px at density 2.625 is 411 dp, and 411 / 300 gives 1 column;
        // 1280 px at density 1 is 1280 dp, giving 4 columns.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        int widthDp = (int) (outMetrics.widthPixels / density);
        int singleCellDp = 300;
        int spanCount = Math.max(1, widthDp / singleCellDp);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Views of view type 1 are never kept in the pool, so each is inflated anew instead of
        // being reused.
        recycledViewPool.setMaxRecycledViews(1, 0);

        recyclerView.setHasFixedSize(false);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page + 1);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // This runs last because loadPage uses both newsAdapter and scrollListener, which are set
        // above.
        loadPage(1);
    }

    @Override
    public void onItemClick(View view, Object item) {
        // Items that are not News are ignored.
        if (item instanceof News) {
            News news = (News) item;
            // DEFAULT items open the native details screen, with a shared-element transition on
            // the item's image_view under the name "image".
            if (news.getType() == News.Type.DEFAULT) {
                String transitionName = "image";
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.image_view), transitionName);
                startActivity(NewsDetailsActivity.createIntent(getActivity(), news), options.toBundle());
            } else {
                // A LINK item with a link opens in the web view; every other type, and a LINK
                // without a link, goes to the web details screen.
                if (news.getType() == News.Type.LINK && news.getLink() != null) {
                    startActivity(WebViewActivity.createLinkIntent(getActivity(), news.getTitle(), news.getLink(), 1));
                } else {
                    startActivity(NewsDetailsWebActivity.createIntent(getActivity(), news));
                }
            }
        }
    }

    @Override
    public void onRetry() {
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    private void loadPage(int page) {
        // Page 1 first clears the adapter and resets the scroll listener, so a refresh or retry
        // replaces the list instead of appending to it.
        if (page == 1) {
            newsAdapter.clear();
            scrollListener.resetState();
        }
        // The cancelled call still reaches onFailure, which returns because isCanceled is true.
        if (pendingRequest != null) pendingRequest.cancel();
        // The loading view appears only when the list is empty, so loading a further page keeps
        // the current items on screen.
        if (newsAdapter.getItemCount() == 0) viewFlipper.setDisplayedChild(NewsState.LOADING.ordinal());
        int perPage = 27;
        pendingRequest = ApiClient.createService(NewsService.class).getNews(page, perPage);
        pendingRequest.enqueue(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "News");
        FirebaseAnalytics.getInstance(getActivity()).logEvent("select_content", bundle);
    }

    @Override
    public void onResponse(Call<ArrayList<News>> call, Response<ArrayList<News>> response) {
        // The refresh spinner stops on every response, whether it succeeded or not.
        refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            ArrayList<News> newsList = response.body();
            newsAdapter.addItems(newsList);
            // This counts the whole adapter, so an empty later page still shows the list and only
            // an empty first page shows the empty notice.
            if (newsAdapter.getItemCount() > 0) {
                viewFlipper.setDisplayedChild(NewsState.MAIN.ordinal());
            } else {
                notificationView.setTitle(R.string.news_empty_title);
                notificationView.setDescription(R.string.news_empty_description);
                // Unlike the error notices, this one sets no listener, so it never leads to
                // onRetry.
                notificationView.setActionText(null, null);
                notificationView.setIcon(R.drawable.ic_notification_news_empty);
                viewFlipper.setDisplayedChild(NewsState.NOTIFICATION.ordinal());
            }
        } else {
            // A non-2xx response replaces the list with the server-error notice even when earlier
            // pages are loaded; its action restarts at page 1 through onRetry.
            notificationView.setTitle(R.string.notification_server_error_title);
            notificationView.setDescription(R.string.notification_server_error_description);
            notificationView.setAction(R.string.notification_server_error_action, this);
            notificationView.setIcon(R.drawable.ic_notification_server_error);
            viewFlipper.setDisplayedChild(NewsState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void onFailure(Call<ArrayList<News>> call, Throwable t) {
        // Requests cancelled by a restart or in onDestroy end here too. They are ignored so a
        // superseded request shows no offline screen.
        if (call.isCanceled()) return;
        t.printStackTrace();
        // The spinner is stopped only for failures that were not cancelled; a cancelled call
        // leaves it to the request that replaced it.
        refreshLayout.setRefreshing(false);
        notificationView.setTitle(R.string.notification_no_connection_title);
        notificationView.setDescription(R.string.notification_no_connection_description);
        notificationView.setAction(R.string.notification_no_connection_action, this);
        notificationView.setIcon(R.drawable.ic_notification_offline);
        viewFlipper.setDisplayedChild(NewsState.NOTIFICATION.ordinal());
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
    private enum NewsState {
        LOADING, MAIN, NOTIFICATION
    }
}

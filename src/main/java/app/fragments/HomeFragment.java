/*
 * Shows the app's homepage in the inherited WebFragment, with its own layout and a toolbar whose
 * items drive WebFragment's navigation methods. newInstance fills the arguments bundle directly,
 * and each resume logs a "select_content" analytics event with content type "Home Web".
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.solreto.widget.WebViewToolbar;
import com.fiemmeinsieme.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class HomeFragment extends WebFragment {

    /**
     * The homepage URL is read from a string resource of the given context; the home menu item
     * reads the same resource.
     */
    public static HomeFragment newInstance(Context context) {
        Bundle args = new Bundle();
        args.putString("URL", context.getString(R.string.homepage_url));
        args.putBoolean("CLEAR_COOKIES", false);
        args.putBoolean("INTERNAL", true);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.homepage_toolbar);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.arrow_back:
                        goBack();
                        return true;
                    case R.id.arrow_forward:
                        goForward();
                        return true;
                    // Home loads the homepage URL again instead of stepping back through history.
                    case R.id.home:
                        loadUrl(requireContext().getString(R.string.homepage_url));
                        return true;
                    case R.id.reload:
                        reload();
                        return true;
                    case R.id.share:
                        share();
                        return true;
                    default:
                        // Items not handled here go to the inherited onOptionsItemSelected.
                        return HomeFragment.super.onOptionsItemSelected(item);
                }
            }
        });
        // The child fragment found under homepage_toolbar must be a WebViewToolbar, or this cast
        // throws; it is then handed to the inherited setter.
        setWebViewToolbar((WebViewToolbar) getChildFragmentManager().findFragmentById(R.id.homepage_toolbar));
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Home Web");
        // This is logged on every resume, so each return to this screen is counted again.
        FirebaseAnalytics.getInstance(getActivity()).logEvent("select_content", bundle);
    }
}

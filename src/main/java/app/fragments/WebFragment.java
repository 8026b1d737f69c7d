/*
 * Hosts a WebView whose setup comes from the arguments that newInstance stores and whose back and
 * forward state is reported to an optional toolbar. The WebView exists only after onViewCreated,
 * so goBack, goForward, loadUrl, reload, share and setWebViewToolbar all need it to have run.
 * updateToolbar runs when a toolbar is set and on each history change, so the toolbar's buttons
 * follow the page.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.solreto.widget.WebViewToolbar;
import com.fiemmeinsieme.R;

/**
 * Shows the URL argument in a WebView. CLEAR_COOKIES starts without cookies; without INTERNAL,
 * links that the page opens go to the device's browser.
 */
public class WebFragment extends Fragment {

    private WebView webView;
    private WebViewToolbar webViewToolbar;

    public static WebFragment newInstance(String url, boolean clearCookies, boolean internal) {
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putBoolean("CLEAR_COOKIES", clearCookies);
        args.putBoolean("INTERNAL", internal);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        if (getArguments().getBoolean("CLEAR_COOKIES")) {
            // The null callback means nothing waits for the removal to finish.
            CookieManager.getInstance().removeAllCookies(null);
        }
        final boolean internal = getArguments().getBoolean("INTERNAL");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself; returning true after
                // handing it to ACTION_VIEW keeps the WebView from loading it.
                if (internal) return false;
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs on each history entry change, reloads included, so the toolbar's back and
                // forward buttons follow canGoBack and canGoForward.
                updateToolbar();
            }
        });
        webView.loadUrl(getArguments().getString("URL"));
    }

    public void setWebViewToolbar(WebViewToolbar webViewToolbar) {
        this.webViewToolbar = webViewToolbar;
        // Syncs the new toolbar at once instead of waiting for the next navigation; this reads
        // webView, so onViewCreated must already have run.
        updateToolbar();
    }

    private void updateToolbar() {
        if (webViewToolbar != null) {
            webViewToolbar.setNavigationState(webView.canGoBack(), webView.canGoForward());
        }
    }

    public void goBack() {
        webView.goBack();
    }

    public void goForward() {
        webView.goForward();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    /**
     * Sends the current page's URL.
     */
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // getUrl is the page shown now, which after navigation can differ from the URL argument.
        intent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
        startActivity(intent);
    }
}

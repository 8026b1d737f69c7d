/*
 * Builds a WebViewActivity intent for a news page on the service host, passes the URL through
 * UrlResolver.resolve and retargets the intent to this class.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;

import com.solreto.models.News;
import com.fiemmeinsieme.R;

import z1.UrlResolver;

/**
 * A news item's page from the server, in a web view.
 */
public class NewsDetailsWebActivity extends WebViewActivity {

    public static Intent createIntent(Context context, News news) {
        // For example, id 42 gives service_host plus /api/v4/web/news/42.html.
        String url = context.getString(R.string.service_host) + "/api/v4/web/news/" + news.getId() + ".html";
        // Cookies are kept, links stay inside the web view and both extra ints are 0.
        return createIntent(context, news.getTitle(), UrlResolver.resolve(context, url), false, true, 0, 0)
                .setClass(context, NewsDetailsWebActivity.class);
    }
}

/*
 * Starts from an intent built by createIntent or createLinkIntent and, only on first creation,
 * puts a WebFragment built from the URL and the two flags into R.id.container; after recreation
 * the fragment manager restores it. The toolbar shows the TITLE extra, and its close icon finishes
 * the screen. FIRST and SECOND are stored but not read here.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fiemmeinsieme.R;

import app.fragments.WebFragment;

/**
 * A page in a WebFragment under a toolbar with its title.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * The two booleans are the WebFragment's clear-cookies and internal flags. No caller shows what
     * the two ints mean: they are kept as extras FIRST and SECOND.
     */
    public static Intent createIntent(Context context, String title, String url, boolean clearCookies, boolean internal,
                                      int first, int second) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("CLEAR_COOKIES", clearCookies);
        intent.putExtra("INTERNAL", internal);
        intent.putExtra("FIRST", first);
        intent.putExtra("SECOND", second);
        return intent;
    }

    public static Intent createLinkIntent(Context context, String title, String url, int first) {
        // A link page: cookies kept, links stay inside the web view, and SECOND is fixed at 0.
        return createIntent(context, title, url, false, true, first, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing TITLE leaves the toolbar title null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        if (savedInstanceState == null) {
            WebFragment fragment = WebFragment.newInstance(getIntent().getStringExtra("URL"),
                    getIntent().getBooleanExtra("CLEAR_COOKIES", false), getIntent().getBooleanExtra("INTERNAL", false));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Searches coupons as the user types and shows the results as a web page. Text of three or more
 * characters and the keyboard's search action both call searchCoupons. searchCoupons builds the
 * service URL with the encoded query, gets the page content as a string and passes it to
 * showResults, which places it in a WebFragment and shows the main page of the flipper. Shorter
 * text flips back to the notification prompt set up in onCreate.
 */
package com.solreto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.fragments.WebFragment;

import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;

import z1.UrlResolver;
import z1.WebPageLoader;

// Questa activity permette di cercare i coupon

public class CouponSearchActivity extends AppCompatActivity
        implements TextView.OnEditorActionListener, TextWatcher {
    
    private NotificationView notificationView;
    private ViewFlipper flipper;
    private EditText searchEdit;

    /**
     * Reads the field itself, so it works the same from either trigger; an empty field does
     * nothing and leaves the current page as it is.
     */
    private void searchCoupons() {
        String query = searchEdit.getText().toString();
        if (query.isEmpty()) {
            return;
        }
        
        // Uri.encode escapes the query, so red shoes is sent as q=red%20shoes.
        String fullUrl = getString(R.string.service_host) + "/api/v4/web/coupon_filters.html?q=" + Uri.encode(query);
        String url = UrlResolver.resolve(this, fullUrl);
        // Resolving and loading return their results directly, so the page is fetched within this
        // call, on the UI thread that runs the listeners.
        String data = WebPageLoader.load(this, url);
        showResults(data);
    }

    private void showResults(String data) {
        WebFragment fragment = WebFragment.newInstance(data, true, false);
        
        // Each search replaces the previous fragment in the container; commitAllowingStateLoss
        // lets the commit go through even after the activity state is saved, at the cost of that
        // change not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        
        flipper.setDisplayedChild(FlipperState.MAIN.ordinal());
    }

    private void configureSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // Private enums
    private enum FlipperState {
        /**
         * Ordinals pick the flipper child: 0 loading, 1 results, 2 notification, so the order must
         * follow the layout.
         */
        LOADING, MAIN, NOTIFICATION
    }

    // Overridden by TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * A field of three characters or more, typed or pasted, runs a search; a shorter one shows the
     * notification.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change at three or more characters starts a new search, so typing abcd searches
        // for abc and then for abcd.
        if (s.length() > 2) {
            searchCoupons();
        } else {
            flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    
    // Overridden di TextView.OnEditorActionListener
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Unlike the text watcher, this path searches any
        // non-empty text, so a two-letter query such as ab is searched only from here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            searchCoupons();
            return true;
        }
        return false;
    }

    // Protected
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_coupons);
        
        notificationView = findViewById(R.id.notification_view);
        flipper = findViewById(R.id.view_flipper);
        searchEdit = findViewById(R.id.edit_text_search);
        
        Toolbar toolbar = findViewById(R.id.search_toolbar_coupons);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setHint(String.format(getString(R.string.search_hint), getString(R.string.coupons_title)));
        
        // The screen starts on the notification page as a prompt to type; onTextChanged returns to
        // it for short input without changing its texts.
        flipper.setDisplayedChild(FlipperState.NOTIFICATION.ordinal());
        notificationView.setIcon(R.drawable.ic_notification_magazine_empty);
        notificationView.setTitle(R.string.coupon_search_title);
        notificationView.setDescription(R.string.coupon_enter_description);
        
        // The window keeps the soft keyboard shown, so the user can type right away.
        configureSoftInput();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so it gets the same fade transition as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    // Static public
    public static Intent createIntent(Context context) {
        return new Intent(context, CouponSearchActivity.class);
    }

}

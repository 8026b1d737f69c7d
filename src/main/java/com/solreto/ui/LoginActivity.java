/*
 * Signs the user in with email and password, and can also offer an OAuth web login and a
 * subscription login, depending on resource values. A ViewFlipper switches between its loading,
 * form and notification children, which are indexed by the LoginViewState ordinals. attemptLogin
 * sends the credentials. LoginCallback then either saves the returned token and closes the screen,
 * opening a magazine first when one was requested, or returns to the form with an error. The
 * request is kept in currentCall so onDestroy can cancel it.
 */
package com.solreto.ui;

import a2.ApiClient;
import a2.LoginService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solreto.models.ApiWrapper;
import com.solreto.models.AuthToken;
import com.solreto.models.Login;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.fragments.LoginWithSubscriptionDialog;
import app.fragments.PasswordResetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import z1.UrlResolver;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewFlipper viewFlipper;
    private NotificationView notificationView;
    private EditText emailField;
    private EditText passwordField;
    private Call<AuthToken> currentCall;

    private void showSubscriptionLogin() {
        new LoginWithSubscriptionDialog().show(getSupportFragmentManager(), "login_with_subscription");
    }

    private void showPasswordReset() {
        new PasswordResetDialog().show(getSupportFragmentManager(), "password_reset");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * When a non-zero id is passed, a successful login goes straight on to preparing that
     * magazine.
     */
    public static Intent createIntent(Context context, int magazineId) {
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra("magazineId", magazineId);
        return i;
    }

    private void attemptLogin() {
        // The event is logged before the field check, so taps with empty fields are counted too.
        FirebaseAnalytics.getInstance(this).logEvent("login", new Bundle());
        // An empty email or password stops here, with no request and no message.
        if (emailField.getText().toString().isEmpty() || passwordField.getText().toString().isEmpty()) {
            return;
        }
        viewFlipper.setDisplayedChild(LoginViewState.LOADING.ordinal());
        LoginService service = ApiClient.createService(LoginService.class);
        // The credentials travel wrapped in Login and ApiWrapper, and the token answer goes to
        // LoginCallback.
        currentCall = service.login(new ApiWrapper(new Login(emailField.getText().toString(), passwordField.getText().toString())));
        currentCall.enqueue(new LoginCallback());
    }

    private void startOAuthLogin() {
        // Opens the OAuth page in WebViewActivity with the login title and the configured URL,
        // then closes this screen so it is not left behind that page.
        startActivity(WebViewActivity.createIntent(
                this,
                getString(R.string.login_oauth),
                getString(R.string.oauth_url),
                true,
                true,
                0,
                2
        ));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ids whose controls stay hidden never get this listener, and any other id is ignored.
        switch (v.getId()) {
            case R.id.button_login:
                attemptLogin();
                break;
            case R.id.button_login_oauth:
                startOAuthLogin();
                break;
            case R.id.button_login_subscription:
                showSubscriptionLogin();
                break;
            case R.id.text_view_password_reset:
                showPasswordReset();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.login_title);

        findViewById(R.id.button_login).setOnClickListener(this);
        // Each optional section is made visible, and gets its click listener, only when its
        // resource allows it: a true boolean for the subscription login, and a non-empty string
        // for the info text and for the OAuth URL.
        if (getResources().getBoolean(R.bool.enable_login_with_subscription)) {
            findViewById(R.id.layout_login_subscription).setVisibility(View.VISIBLE);
            findViewById(R.id.button_login_subscription).setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(getResources().getString(R.string.login_info))) {
            findViewById(R.id.login_info).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getResources().getString(R.string.oauth_url))) {
            findViewById(R.id.layout_login_oauth).setVisibility(View.VISIBLE);
            findViewById(R.id.button_login_oauth).setOnClickListener(this);
        }
        emailField = findViewById(R.id.edit_text_email);
        passwordField = findViewById(R.id.edit_text_password);
        viewFlipper = findViewById(R.id.view_flipper);
        notificationView = findViewById(R.id.notification_view);

        findViewById(R.id.text_view_password_reset).setOnClickListener(this);

        // Starts on the form; no request is made until the login button is tapped.
        viewFlipper.setDisplayedChild(LoginViewState.LOGIN.ordinal());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling routes the pending callback to onFailure with isCanceled true, where it
        // returns early.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen but still returns the superclass's result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private enum LoginViewState {
        LOADING,
        LOGIN,
        NOTIFICATION
    }

    private class LoginCallback implements Callback<AuthToken> {

        @Override
        public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
            if (response.isSuccessful()) {
                // The token is saved first, then the optional magazine screen is started, and in
                // both cases this screen closes.
                UrlResolver.saveToken(LoginActivity.this, response.body());
                // Zero is the default when createIntent was called without an id, and it means
                // there is no magazine to open.
                int magazineId = getIntent().getIntExtra("magazineId", 0);
                if (magazineId != 0) {
                    startActivity(PrepareMagazineActivity.createIntent(LoginActivity.this, magazineId));
                }
                finish();
            } else {
                // Goes back to the form so the user can correct the input; the message comes from
                // the parsed error body.
                viewFlipper.setDisplayedChild(LoginViewState.LOGIN.ordinal());
                Snackbar.make(findViewById(R.id.coordinator_layout), ApiClient.parseError(LoginActivity.this, response.errorBody()).getMessage(),
                        Snackbar.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onFailure(Call<AuthToken> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            t.printStackTrace();
            viewFlipper.setDisplayedChild(LoginViewState.NOTIFICATION.ordinal());
            notificationView.setIcon(R.drawable.ic_notification_offline);
            notificationView.setTitle(R.string.notification_no_connection_title);
            notificationView.setDescription(R.string.notification_no_connection_description);
            // The retry action only returns to the form, so the user has to tap login again to
            // resend.
            notificationView.setAction(R.string.notification_no_connection_action, new NotificationView.NotificationListener() {
                @Override
                public void onRetry() {
                    viewFlipper.setDisplayedChild(LoginViewState.LOGIN.ordinal());
                }
            });
        }
    }
}

/*
 * Loads the user's profile through UserService.getUser into an edit form and sends the edited
 * name, email and an optional new password back through updateUser. A ViewFlipper switches between
 * its loading, form and notification children, which are indexed by the EditProfileViewState
 * ordinals. Answers to the load come back to the activity itself as Callback<User>. Answers to a
 * save go to EditProfileSaveCallback, which closes the screen on success and shows a Snackbar
 * otherwise. A password chosen in the change-password dialog is only held until the next save, and
 * each request is kept in currentCall so onDestroy can cancel it.
 */
package com.solreto.ui;

import a2.ApiClient;
import a2.UserService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solreto.models.ApiWrapper;
import com.solreto.models.User;
import com.solreto.widget.NotificationView;
import com.fiemmeinsieme.R;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener, ChangePasswordDialog.PasswordChangeListener, Callback<User>, NotificationView.NotificationListener {

    private View passwordButton;
    private NotificationView notificationView;
    private ViewFlipper viewFlipper;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    /**
     * Holds only the most recent request, so starting a save replaces the load call and onDestroy
     * cancels whichever was started last.
     */
    private Call<User> currentCall;

    /**
     * Null until the password dialog reports a value; once set it is never cleared, so it is added
     * to every later save from this screen.
     */
    private String pendingPassword;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    private void showChangePasswordDialog() {
        ChangePasswordDialog dialog = new ChangePasswordDialog();
        dialog.show(getSupportFragmentManager(), "change_password");
        // Registers this activity so that onPasswordChanged receives the dialog's value.
        dialog.setListener(this);
    }

    private void loadUser() {
        // The ordinal is used as the child index, so the order of the enum constants must follow
        // the order of the flipper's children.
        viewFlipper.setDisplayedChild(EditProfileViewState.LOADING.ordinal());
        UserService service = ApiClient.createService(UserService.class);
        currentCall = service.getUser();
        // The answer arrives in this activity's onResponse or onFailure, which either fill the
        // form or show a notification.
        currentCall.enqueue(this);
    }

    private void saveUser() {
        // Until the loaded profile is shown, the fields are empty and would blank it on the server.
        if (viewFlipper.getDisplayedChild() != EditProfileViewState.CONTENT.ordinal()) {
            return;
        }
        // Builds a fresh User from the three fields on every save.
        User user = new User();
        user.setFirstName(firstNameField.getText().toString());
        user.setLastName(lastNameField.getText().toString());
        user.setEmail(emailField.getText().toString());
        // The password is set only when one was picked in the dialog, so a plain save does not set
        // it.
        if (pendingPassword != null) {
            user.setPassword(pendingPassword);
        }
        updateUser(user);
    }

    private void populateFields(User user) {
        // Called only for a successful load; switching to CONTENT at the end is what later lets
        // saveUser go ahead.
        firstNameField.setText(user.getFirstName());
        lastNameField.setText(user.getLastName());
        emailField.setText(user.getEmail());
        viewFlipper.setDisplayedChild(EditProfileViewState.CONTENT.ordinal());
    }

    private void updateUser(User user) {
        UserService service = ApiClient.createService(UserService.class);
        // The user is wrapped in ApiWrapper before it is sent, and the result goes to
        // EditProfileSaveCallback instead of this activity's own onResponse.
        currentCall = service.updateUser(new ApiWrapper(user));
        currentCall.enqueue(new EditProfileSaveCallback());
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        // Handles only the load request, because saves use their own callback. A non-2xx answer
        // shows the server-error notification, whose action calls back into onRetry on this
        // activity.
        if (response.isSuccessful()) {
            populateFields(response.body());
        } else {
            notificationView.setTitle(R.string.notification_server_error_title);
            notificationView.setDescription(R.string.notification_server_error_description);
            notificationView.setAction(R.string.notification_server_error_action, this);
            notificationView.setIcon(R.drawable.ic_notification_server_error);
            viewFlipper.setDisplayedChild(EditProfileViewState.NOTIFICATION.ordinal());
        }
    }

    @Override
    public void onPasswordChanged(String password) {
        // Only stores the value; nothing is sent until the user taps save.
        pendingPassword = password;
    }

    @Override
    public void onRetry() {
        // Restarts the load from the loading state, after either the server-error or the
        // no-connection notification.
        loadUser();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_view_password) {
            showChangePasswordDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_profile_title);
        viewFlipper = findViewById(R.id.view_flipper);
        notificationView = findViewById(R.id.notification_view);
        firstNameField = findViewById(R.id.edit_text_first_name);
        lastNameField = findViewById(R.id.edit_text_last_name);
        emailField = findViewById(R.id.edit_text_email);
        passwordButton = findViewById(R.id.text_view_password);
        // Only the password row needs a click listener here, since saving goes through the options
        // menu.
        passwordButton.setOnClickListener(this);
        // Loading starts at once, so the loading child stays on screen until the first answer
        // arrives.
        loadUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes the pending callback report through onFailure with isCanceled true, and
        // both callbacks return early in that case.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen but still falls through and returns the superclass's result,
        // while save reports the item as handled.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.save) {
            saveUser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        // A call cancelled in onDestroy lands here; returning early keeps a closing screen from
        // switching to the notification.
        if (call.isCanceled()) {
            return;
        }
        t.printStackTrace();
        notificationView.setTitle(R.string.notification_no_connection_title);
        notificationView.setDescription(R.string.notification_no_connection_description);
        notificationView.setAction(R.string.notification_no_connection_action, this);
        notificationView.setIcon(R.drawable.ic_notification_offline);
        viewFlipper.setDisplayedChild(EditProfileViewState.NOTIFICATION.ordinal());
    }

    private enum EditProfileViewState {
        LOADING,
        CONTENT,
        NOTIFICATION
    }

    /**
     * Result handler for saveUser: success closes the screen, a server error shows the parsed
     * message, and a transport failure shows the no-connection text.
     */
    private class EditProfileSaveCallback implements Callback<User> {

        @Override
        public void onResponse(Call<User> call, Response<User> response) {
            if (response.isSuccessful()) {
                finish();
            } else {
                // If parsing the error body or reading its message throws, the generic
                // server-error text is shown instead.
                try {
                    String message = ApiClient.parseError(EditProfileActivity.this, response.errorBody()).getMessage();
                    Snackbar.make(findViewById(R.id.coordinator_layout), message, Snackbar.LENGTH_LONG)
                            .show();
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.coordinator_layout), R.string.notification_server_error_description,
                            Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {
            // Same early return as the load callback, for a save cancelled by onDestroy; the form
            // is left as it was.
            if (call.isCanceled()) {
                return;
            }
            t.printStackTrace();
            Snackbar.make(findViewById(R.id.coordinator_layout), R.string.notification_no_connection_description,
                    Snackbar.LENGTH_LONG)
                    .show();
        }
    }
}

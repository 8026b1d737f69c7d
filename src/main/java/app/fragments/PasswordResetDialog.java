package app.fragments;

import a2.PasswordResetService;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import a2.ApiClient;
import com.solreto.models.ApiWrapper;
import com.solreto.models.PasswordReset;
import com.fiemmeinsieme.R;

import o8.b_2;
import o8.d_2;
import o8.t_2;

/**
 * Sends a password reset for the entered email. Only a successful response closes the dialog; the
 * negative button also closes it.
 */
public class PasswordResetDialog extends androidx.fragment.app.c_2 implements View.OnClickListener, d_2<Void> {

    private EditText emailInput;
    private Button positiveButton;
    private Button negativeButton;

    private b_2<Void> pendingRequest;

    @Override
    public Dialog t2(Bundle savedInstanceState) {
        View v = LayoutInflater.from(J()).inflate(R.layout.dialog_password_reset, null);

        emailInput = v.findViewById(R.id.edit_text_email);

        positiveButton = v.findViewById(R.id.button_positive);
        negativeButton = v.findViewById(R.id.button_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        return new androidx.appcompat.app.b_2.a_2(J())
                .m(R.string.password_reset_title)
                .o(v)
                .a();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling on dismissal keeps a late response from showing a toast. The cancelled
        // failure is ignored in t.
        if (pendingRequest != null) pendingRequest.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_negative:
                p2();
                break;
            case R.id.button_positive:
                // The email is sent exactly as typed, even when empty. There is no local check
                // here, unlike the subscription dialog.
                requestPasswordReset(emailInput.getText().toString());
                break;
        }
    }

    private void requestPasswordReset(String email) {
        PasswordReset passwordReset = new PasswordReset(email);
        ApiWrapper apiWrapper = new ApiWrapper(passwordReset);
        // A new tap starts a new request and replaces pendingRequest.
        pendingRequest = ApiClient.createService(PasswordResetService.class).resetPassword(apiWrapper);
        pendingRequest.h0(this);
    }

    @Override
    public void D(b_2<Void> call, t_2<Void> response) {
        // Every toast below needs J(), so nothing is shown when it returns null.
        if (J() == null) return;
        if (response.e()) {
            Toast.makeText(J(), u0(R.string.password_reset_confirmation), Toast.LENGTH_LONG).show();
            p2();
        } else {
            // parseError can throw on an unreadable error body. The generic server error text is
            // the fallback.
            try {
                Toast.makeText(J(), ApiClient.parseError(J(), response.d()).getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(J(), R.string.notification_server_error_description, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void t(b_2<Void> call, Throwable t) {
        // Cancelled calls come from dismissal and show nothing.
        if (call.isCanceled() || J() == null) return;
        t.printStackTrace();
        Toast.makeText(J(), R.string.notification_no_connection_description, Toast.LENGTH_LONG).show();
    }
}

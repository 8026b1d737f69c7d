/*
 * Asks for an e-mail address and sends it to PasswordResetService, wrapped in ApiWrapper. A
 * successful reply shows a confirmation toast and dismisses the dialog; a server error or a
 * network failure shows a toast and keeps the dialog open. The request in pendingRequest is
 * cancelled on dismissal, and onFailure ignores cancelled calls.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordResetDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener, Callback<Void> {

    private EditText emailInput;
    private Button positiveButton;
    private Button negativeButton;

    private Call<Void> pendingRequest;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_password_reset, null);

        emailInput = v.findViewById(R.id.edit_text_email);

        // These buttons come from the layout, not the builder, so the dialog closes only through
        // dismiss().
        positiveButton = v.findViewById(R.id.button_positive);
        negativeButton = v.findViewById(R.id.button_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        return new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.password_reset_title)
                .setView(v)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling on dismissal keeps a late response from showing a toast. The cancelled
        // failure is ignored in onFailure.
        if (pendingRequest != null) pendingRequest.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_negative:
                dismiss();
                break;
            case R.id.button_positive:
                // The text is sent exactly as typed; nothing is checked here, so an empty field is
                // sent too.
                requestPasswordReset(emailInput.getText().toString());
                break;
        }
    }

    private void requestPasswordReset(String email) {
        PasswordReset passwordReset = new PasswordReset(email);
        ApiWrapper apiWrapper = new ApiWrapper(passwordReset);
        // Each tap starts a new request without cancelling an earlier one, and only the newest is
        // kept for cancellation in onDismiss.
        pendingRequest = ApiClient.createService(PasswordResetService.class).resetPassword(apiWrapper);
        pendingRequest.enqueue(this);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Every toast below needs getActivity(), so nothing is shown when it returns null.
        if (getActivity() == null) return;
        if (response.isSuccessful()) {
            Toast.makeText(getActivity(), getString(R.string.password_reset_confirmation), Toast.LENGTH_LONG).show();
            dismiss();
        } else {
            try {
                // The message is parsed from the server's error body; any exception there falls
                // back to the generic server-error text.
                Toast.makeText(getActivity(), ApiClient.parseError(getActivity(), response.errorBody()).getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.notification_server_error_description, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Cancelled calls, and calls that end after the fragment has lost its activity, show
        // nothing.
        if (call.isCanceled() || getActivity() == null) return;
        t.printStackTrace();
        Toast.makeText(getActivity(), R.string.notification_no_connection_description, Toast.LENGTH_LONG).show();
    }
}

/*
 * Logs in with a subscription id and a name. The positive button sends both to LoginService,
 * wrapped in ApiWrapper. A successful reply with a non-empty URL opens that URL in WebViewActivity
 * and dismisses the dialog; errors are shown as toasts while the dialog stays open. At most one
 * request is held in pendingRequest: a new submit or a dismissal cancels it, and onFailure ignores
 * cancelled calls.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import a2.ApiClient;
import a2.LoginService;
import com.solreto.models.ApiWrapper;
import com.solreto.models.LoginWithSubscription;
import com.solreto.models.PrintAboSession;
import com.solreto.ui.WebViewActivity;
import com.fiemmeinsieme.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithSubscriptionDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener, Callback<PrintAboSession> {

    private EditText subscriptionIdInput;
    private EditText nameInput;
    private Button positiveButton;
    private Button negativeButton;

    private Call<PrintAboSession> pendingRequest;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login_with_subscription, null);

        subscriptionIdInput = v.findViewById(R.id.edit_text_subscription_id);
        nameInput = v.findViewById(R.id.edit_text_name);

        // These buttons come from the layout rather than the AlertDialog builder, so a click only
        // reaches onClick and the dialog stays open until dismiss() is called.
        positiveButton = v.findViewById(R.id.button_positive);
        negativeButton = v.findViewById(R.id.button_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle(R.string.login_with_subscription_button)
                        .setView(v);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling here stops a late response from opening a page after dismissal. The cancelled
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
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        String subscriptionId = subscriptionIdInput.getText().toString();
        String name = nameInput.getText().toString();
        // If either field is empty, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(subscriptionId) || TextUtils.isEmpty(name)) return;
        LoginWithSubscription loginWithSubscription = new LoginWithSubscription(subscriptionId, name);
        ApiWrapper apiWrapper = new ApiWrapper(loginWithSubscription);
        // Only the latest request may open the session page.
        if (pendingRequest != null) pendingRequest.cancel();
        pendingRequest = ApiClient.createService(LoginService.class).loginWithSubscription(apiWrapper);
        pendingRequest.enqueue(this);
    }

    @Override
    public void onResponse(Call<PrintAboSession> call, Response<PrintAboSession> response) {
        // The body and its URL are checked before use; a successful response that fails either
        // check goes to the error branch.
        if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getUrl())) {
            PrintAboSession session = response.body();
            Context context = requireContext();
            String label = getString(R.string.login_with_subscription_button);
            String url = session.getUrl();
            // The page is opened under the same label as the dialog title.
            startActivity(WebViewActivity.createIntent(context, label, url, true, true, 0, 0));
            dismiss();
        } else {
            try {
                // The message is parsed from the error body; any exception there falls back to the
                // generic server-error text.
                Toast.makeText(getActivity(), ApiClient.parseError(getActivity(), response.errorBody()).getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.notification_server_error_description, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<PrintAboSession> call, Throwable t) {
        // Cancellation comes from dismissal or a newer request and shows nothing. The call also
        // returns when isAdded() is false.
        if (call.isCanceled() || !isAdded()) return;
        Toast.makeText(getActivity(), R.string.error_no_connection_description, Toast.LENGTH_LONG).show();
    }
}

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

import o8.b_2;
import o8.d_2;
import o8.t_2;

/**
 * Collects a subscription id and name. On success it opens the returned session URL in
 * WebViewActivity and closes.
 */
public class LoginWithSubscriptionDialog extends androidx.fragment.app.c_2 implements View.OnClickListener, d_2<PrintAboSession> {

    private EditText subscriptionIdInput;
    private EditText nameInput;
    private Button positiveButton;
    private Button negativeButton;

    private b_2<PrintAboSession> pendingRequest;

    @Override
    public Dialog t2(Bundle savedInstanceState) {
        // No root is given because the builder attaches the view to the dialog.
        View v = LayoutInflater.from(J()).inflate(R.layout.dialog_login_with_subscription, null);

        subscriptionIdInput = v.findViewById(R.id.edit_text_subscription_id);
        nameInput = v.findViewById(R.id.edit_text_name);

        positiveButton = v.findViewById(R.id.button_positive);
        negativeButton = v.findViewById(R.id.button_negative);
        // These buttons come from the custom layout, not from the builder, so a tap never closes
        // the dialog by itself. Every click goes through onClick.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        androidx.appcompat.app.b_2.a_2 builder =
                new androidx.appcompat.app.b_2.a_2(J())
                        .m(R.string.login_with_subscription_button)
                        .o(v);
        return builder.a();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling here stops a late response from opening a page after dismissal. The cancelled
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
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        String subscriptionId = subscriptionIdInput.getText().toString();
        String name = nameInput.getText().toString();
        // Both fields are required. Empty input sends nothing and shows no message.
        if (TextUtils.isEmpty(subscriptionId) || TextUtils.isEmpty(name)) return;
        LoginWithSubscription loginWithSubscription = new LoginWithSubscription(subscriptionId, name);
        ApiWrapper apiWrapper = new ApiWrapper(loginWithSubscription);
        pendingRequest = ApiClient.createService(LoginService.class).loginWithSubscription(apiWrapper);
        pendingRequest.h0(this);
    }

    @Override
    public void D(b_2<PrintAboSession> call, t_2<PrintAboSession> response) {
        // A response without a non-empty session URL is treated as an error.
        if (response.e() && response.a() != null && !TextUtils.isEmpty(response.a().getUrl())) {
            PrintAboSession session = response.a();
            Context context = T();
            String label = u0(R.string.login_with_subscription_button);
            String url = session.getUrl();
            i2(WebViewActivity.createIntent(context, label, url, true, true, 0, 0));
            p2();
        } else {
            // parseError can throw on an error body it cannot read. The generic server error text
            // is then shown instead.
            try {
                Toast.makeText(J(), ApiClient.parseError(J(), response.d()).getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(J(), R.string.notification_server_error_description, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void t(b_2<PrintAboSession> call, Throwable t) {
        // Cancellation comes from dismissal and shows nothing. The call also returns when B0() is
        // false.
        if (call.isCanceled() || !B0()) return;
        Toast.makeText(J(), R.string.error_no_connection_description, Toast.LENGTH_LONG).show();
    }
}

/*
 * A dialog from dialog_change_password whose own buttons both route to onClick. The listener is a
 * plain field, so a recreated dialog has none until setListener is called again.
 */
package com.solreto.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fiemmeinsieme.R;

/**
 * Asks for a new password and hands it to the listener when the user confirms it.
 */
public class ChangePasswordDialog extends DialogFragment implements View.OnClickListener {

    private EditText passwordInput;
    private PasswordChangeListener listener;

    public void setListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_password, null);
        passwordInput = v.findViewById(R.id.edit_text_password);
        // The layout's buttons handle the clicks, so the AlertDialog gets no positive or negative
        // buttons of its own.
        v.findViewById(R.id.button_positive).setOnClickListener(this);
        v.findViewById(R.id.button_negative).setOnClickListener(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.change_password_title)
                .setView(v)
                .create();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_positive) {
            String password = passwordInput.getText().toString();
            // An empty field changes nothing.
            if (TextUtils.isEmpty(password)) return;
            if (listener != null) listener.onPasswordChanged(password);
        }
        // Reached for the negative button and for a non-empty confirm; an empty confirm returned
        // above and leaves the dialog open.
        dismiss();
    }

    public interface PasswordChangeListener {
        void onPasswordChanged(String password);
    }
}

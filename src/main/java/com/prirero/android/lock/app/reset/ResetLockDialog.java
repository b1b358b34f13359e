/*
 * Shows a small confirmation dialog for a forgotten lock password. The layout is inflated, and its
 * two buttons and message get translated text. OK asks the parent fragment to send a reset email
 * and then closes the dialog, while Cancel only closes it.
 */
package com.prirero.android.lock.app.reset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;
import com.prirero.android.lock.app.show.ShowLockFragment;

import o.AppDeps;
import o.Translations;

public class ResetLockDialog extends DialogFragment {

    private static final String FORGOTTEN_PASSWORD_TITLE = "app_lock.label.forgotten_password";
    private static final String FORGOTTEN_PASSWORD_MESSAGE = "app_lock.forgot_password.info";
    private TextView messageTextView;
    private Button okButton;
    private Button cancelButton;

    public static ResetLockDialog newInstance() {
        return new ResetLockDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal-style dialog with the platform light Material dialog theme keeps a title area,
        // which is where initText puts the translated title.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_app_lock_dialog, container, false);
        messageTextView = view.findViewById(R.id.app_lock_message);
        okButton = view.findViewById(R.id.ok);
        cancelButton = view.findViewById(R.id.cancel);
        // Text and listeners are set only after the three views are looked up, because both
        // helpers dereference those fields.
        initText();
        initListener();
        return view;
    }

    private void initText() {
        Translations translator = AppDeps.getTranslations();

        okButton.setText(translator.translate("general.ok"));
        cancelButton.setText(translator.translate("general.cancel"));
        getDialog().setTitle(translator.translate(FORGOTTEN_PASSWORD_TITLE));
        messageTextView.setText(translator.translate(FORGOTTEN_PASSWORD_MESSAGE));
    }

    private void initListener() {
        okButton.setOnClickListener(view -> sendResetEmail());
        cancelButton.setOnClickListener(view -> dismiss());
    }

    /**
     * The dialog must have been shown as a child of a ShowLockFragment, otherwise the cast throws;
     * the parent's handler runs first and the dialog closes afterwards.
     */
    private void sendResetEmail() {
        ((ShowLockFragment) getParentFragment()).sendResetEmailTap();
        dismiss();
    }
}

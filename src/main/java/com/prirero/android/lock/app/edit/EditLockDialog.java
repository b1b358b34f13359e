/*
 * Runs a dialog for changing a lock's PIN or password: the user types the old secret, the new one
 * and its confirmation, and OK passes all three strings to a ChangePasswordPresenter. The
 * presenter then drives this view back through the contract methods: keyboard type, titles, hints,
 * per-field errors, toasts and hide. The order of calls matters. The presenter is built in
 * onCreate, the views are bound in onCreateView, and start() runs in onResume, so the presenter's
 * callbacks find bound views and an existing dialog. Every dismissal ends in onDismiss, which
 * forwards to an optional external listener.
 */
package com.prirero.android.lock.app.edit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;
import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

import com.google.android.material.textfield.TextInputEditText;

import app.ChangePasswordContract;
import app.ChangePasswordPresenter;
import app.DeviceUtils;
import app.Injection;

/**
 * Dialog to change pin or password
 */

public class EditLockDialog extends DialogFragment implements ChangePasswordContract.View {

    /**
     * Fixed button labels, applied to the buttons in onCreateView.
     */
    private String okText = "OK";
    private String cancelText = "CANCEL";

    /**
     * The layouts hold the hints and error messages, and the edit texts below hold what the user
     * typed.
     */
    private TextInputLayout oldPasswordTextInputLayout;
    private TextInputLayout newPasswordTextInputLayout;
    private TextInputLayout newPasswordConfirmTextInputLayout;
    private TextInputEditText oldPasswordTextInputEditText;
    private TextInputEditText newPasswordTextInputEditText;
    private TextInputEditText newPasswordConfirmTextInputEditText;
    private TextView editLockSubtitleTextView;
    private Button okButton;
    private Button cancelButton;

    //Presenter
    private ChangePasswordContract.Presenter userActionListener;

    //Listeners
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Builds an instance with no arguments; all setup happens in the lifecycle methods.
     */
    public static EditLockDialog newInstance() {
        return new EditLockDialog();
    }

    /**
     * setStyle must run here, before the dialog is created, for the theme to apply. The presenter
     * is created once per fragment instance and bound to this view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);

        //init presenter
        userActionListener = new ChangePasswordPresenter(Injection.defaultLockRepository(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in its own dialog.
        View dialogView = inflater.inflate(R.layout.edit_app_lock_dialog, container, false);

        oldPasswordTextInputLayout = (TextInputLayout) dialogView.findViewById(R.id.oldPasswordTextInputLayout);
        newPasswordTextInputLayout = (TextInputLayout) dialogView.findViewById(R.id.newPasswordTextInputLayout);
        newPasswordConfirmTextInputLayout = (TextInputLayout) dialogView.findViewById(R.id.newPasswordConfirmTextInputLayout);

        oldPasswordTextInputEditText = (TextInputEditText) dialogView.findViewById(R.id.oldPasswordTextInputEditText);
        newPasswordTextInputEditText = (TextInputEditText) dialogView.findViewById(R.id.newPasswordTextInputEditText);
        newPasswordConfirmTextInputEditText = (TextInputEditText) dialogView.findViewById(R.id.newPasswordConfirmTextInputEditText);
        editLockSubtitleTextView = (TextView) dialogView.findViewById(R.id.edit_lock_subtitle);

        okButton = (Button) dialogView.findViewById(R.id.ok);
        cancelButton = (Button) dialogView.findViewById(R.id.cancel);

        //set buttons' text
        okButton.setText(okText);
        cancelButton.setText(cancelText);

        // Must come after the button lookups above, since it sets listeners on okButton and
        // cancelButton.
        initListener();
        return dialogView;
    }

    private void initListener() {
               /* Buttons action listener */
        okButton.setOnClickListener(v -> {
            // Reads the field contents at click time, so the presenter gets the current text and
            // this view does no validation itself.
            String oldPassword = oldPasswordTextInputEditText.getText().toString();
            String passwordOne = newPasswordTextInputEditText.getText().toString();
            String passwordTwo = newPasswordConfirmTextInputEditText.getText().toString();

            /*  Go to  the presenter to check Password */
            userActionListener.changePassword(oldPassword, passwordOne, passwordTwo);
        });

        // Cancel only dismisses, so the presenter sees nothing, but onDismiss still notifies the
        // external listener.
        cancelButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, after onCreateView, so title, subtitle, hints and keyboard
        // type are reapplied to bound views each time the dialog returns.
        userActionListener.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is not kept when the fragment is recreated, so it is called only if set.
        // Cancel, hide() and any other dismiss all pass through here.
        if (dismissListener != null) {
            // Forwards getDialog() instead of the dialog argument, so the listener receives this
            // fragment's own dialog.
            dismissListener.onDismiss(getDialog());
        }
    }

    @Override
    public void showKeyboard(LockType lockType) {
        setKeyboardLayout(lockType);
    }

    @Override
    public void hide() {
        // The presenter closes the dialog this way, and the close also reaches onDismiss.
        dismiss();
    }

    @Override
    public void showError(LockFieldType type, String errorText) {
        // Marks only the field that matches the type; for example, PASSWORD marks the new-password
        // layout. Errors already shown on other fields stay until clearErrors runs.
        switch (type) {
            case OLD_PASSWORD:
                oldPasswordTextInputLayout.setErrorEnabled(true);
                oldPasswordTextInputLayout.setError(errorText);
                break;
            case PASSWORD:
                newPasswordTextInputLayout.setErrorEnabled(true);
                newPasswordTextInputLayout.setError(errorText);
                break;
            case CONFIRM_PASSWORD:
                newPasswordConfirmTextInputLayout.setErrorEnabled(true);
                newPasswordConfirmTextInputLayout.setError(errorText);
                break;
        }
    }

    @Override
    public void clearErrors() {
        // Hides the keyboard first, then turns off the error state on all three layouts and sets
        // empty error text, so no old message is left behind.
        DeviceUtils.hideKeyboard(getContext(), getView());
        oldPasswordTextInputLayout.setErrorEnabled(false);
        oldPasswordTextInputLayout.setError("");
        newPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordTextInputLayout.setError("");
        newPasswordConfirmTextInputLayout.setErrorEnabled(false);
        newPasswordConfirmTextInputLayout.setError("");
    }

    @Override
    public void showToastMessage(String message) {
        // Uses the fragment's context, so it needs the fragment to be attached when the presenter
        // calls it.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(String title) {
        // getDialog() is non-null only once the dialog exists, which holds when the presenter
        // calls this from start() in onResume.
        getDialog().setTitle(title);
    }

    @Override
    public void showSubtitle(String enter_old_password) {
        // Sets the subtitle to whatever text the presenter passes.
        editLockSubtitleTextView.setText(enter_old_password);
    }

    @Override
    public void showOldPasswordHint(String hint) {
        oldPasswordTextInputLayout.setHint(hint);
    }

    @Override
    public void showNewPasswordHint(String hint) {
        newPasswordTextInputLayout.setHint(hint);
    }

    @Override
    public void showConfirmNewPasswordHint(String hint) {
        newPasswordConfirmTextInputLayout.setHint(hint);
    }

    /**
     * Replaces any earlier listener, and the dialog keeps only one.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    /**
     * For PIN, the new and confirm fields get a numeric keyboard. TYPE_CLASS_NUMBER by itself
     * shows the digits, so the password transformation masks them. The old field stays a masked
     * text password in every case. PASSWORD and all other lock types get identical masked text
     * input on all three fields.
     */
    private void setKeyboardLayout(LockType lockType) {
        switch (lockType) {
            case PIN:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case PASSWORD:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                break;
            // Any lock type other than PIN or PASSWORD falls here and is handled the same as
            // PASSWORD.
            default:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                break;
        }
    }
}

/*
 * Drives a password-visibility end icon on a TextInputLayout. The icon's checked state mirrors
 * whether the edit text is unmasked, and clicking the icon toggles the
 * PasswordTransformationMethod. initialize() installs the drawable, description and click handler.
 * It registers the attach listener, running it at once if an edit text already exists, and the
 * end-icon change listener. It also masks password input types. The shared textWatcher resyncs the
 * checked state before each text change, and EndIconVisibilityListener removes it when the icon
 * changes.
 */
package o;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleDelegate extends EndIconDelegate {
    /**
     * On attach, the icon is shown and made checkable, its checked state is synced, and the text
     * watcher is attached.
     */
    private final TextInputLayout.OnEditTextAttachedListener editTextListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public final void onEditTextAttached(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.editText;
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            // Checked means the text is visible: a masked field gives false, and an unmasked or
            // missing edit text gives true.
            PasswordToggleDelegate.this.endIconView.setChecked(!(PasswordToggleDelegate.this.textInputLayout.editText != null && PasswordToggleDelegate.this.textInputLayout.editText.getTransformationMethod() instanceof PasswordTransformationMethod));
            // Removing before adding keeps the watcher registered once when the same edit text is
            // attached again.
            editText.removeTextChangedListener(PasswordToggleDelegate.this.textWatcher);
            editText.addTextChangedListener(PasswordToggleDelegate.this.textWatcher);
        }
    };

    private final TextInputLayout.OnEndIconChangedListener endIconChangeListener = new EndIconVisibilityListener(this);
    /**
     * The watcher is package-visible so PasswordHideRunnable can remove it by identity.
     */
    final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            PasswordToggleDelegate.this.endIconView.setChecked(!(PasswordToggleDelegate.this.textInputLayout.editText != null && PasswordToggleDelegate.this.textInputLayout.editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    };

    public PasswordToggleDelegate(TextInputLayout textInputLayout, int customEndIcon) {
        super(textInputLayout, customEndIcon);
    }

    @Override
    final void initialize() {
        // A customEndIcon of 0 selects the default eye drawable.
        this.textInputLayout.setEndIconDrawable(this.customEndIcon == 0 ? com.google.android.material.R.drawable.design_password_eye : this.customEndIcon);
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(com.google.android.material.R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText editText = PasswordToggleDelegate.this.textInputLayout.editText;
                if (editText != null) {
                    // Remember the cursor so toggling visibility does not move it.
                    int selectionEnd = editText.getSelectionEnd();
                    // An unmasked field gets masked; a masked field has its transformation set to
                    // null, which shows plain text.
                    if (PasswordToggleDelegate.this.textInputLayout.editText == null || !(PasswordToggleDelegate.this.textInputLayout.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and in that case no
                    // cursor is restored.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout textInputLayout = PasswordToggleDelegate.this.textInputLayout;
                    textInputLayout.aEM_(textInputLayout.scheduleImpl, textInputLayout.updateHead);
                }
            }
        });
        // The listener is stored first so any edit text attached later gets the same setup; the
        // direct call covers one that is already present.
        this.textInputLayout.editTextAttachedListeners.add(this.editTextListener);
        if (this.textInputLayout.editText != null) {
            this.editTextListener.onEditTextAttached(this.textInputLayout);
        }
        this.textInputLayout.endIconChangedListeners.add(this.endIconChangeListener);
        EditText editText = this.textInputLayout.editText;
        // Password input types start out hidden.
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}

/*
 * Declares a LabeledInputField labeled with the localized pspdf__password string, passing that
 * label through each of the three standard view constructors so views inflated from XML and views
 * created in code get the same label.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

import com.pspdfkit.R;

public class PasswordField extends LabeledInputField {

    public PasswordField(Context context) {
        super(context, context.getResources().getString(R.string.pspdf__password));
    }

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs, context.getResources().getString(R.string.pspdf__password));
    }

    public PasswordField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, context.getResources().getString(R.string.pspdf__password));
    }
}

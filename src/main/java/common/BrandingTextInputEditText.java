/*
 * Adds nothing to TextInputEditText; both constructors only forward to the parent.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The branding code field of the set-branding dialog. */
public class BrandingTextInputEditText extends TextInputEditText {

    public BrandingTextInputEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument constructor.
     */
    public BrandingTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * The base of the app's text inputs. Its three constructors pass straight to the superclass, so it
 * can be built in code or inflated from XML.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** The base of the app's text input views. */
public class BaseInputView extends AppCompatEditText {
    public BaseInputView(Context context) {
        super(context);
    }

    public BaseInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

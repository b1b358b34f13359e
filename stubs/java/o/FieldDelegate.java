// Stand-in for the PDF SDK, which no registry serves; a form field's link to its native control.
package o;

import com.pspdfkit.internal.jni.NativeFormControl;

public class FieldDelegate {
    private final NativeFormControl control;

    public FieldDelegate(NativeFormControl control) {
        this.control = control;
    }

    public NativeFormControl getNativeFormControl() {
        return control;
    }
}

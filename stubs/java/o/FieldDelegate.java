// Stand-in for the PDF SDK, which no registry serves; a form field's link to its native field and
// control, and a text field's flags.
package o;

import com.pspdfkit.internal.jni.NativeFormControl;
import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.jni.NativeFormTextFlags;

import java.util.EnumSet;

public class FieldDelegate {
    private final NativeFormControl control;
    private final NativeFormField nativeFormField;
    private final EnumSet<NativeFormTextFlags> textFlags = EnumSet.noneOf(NativeFormTextFlags.class);

    public FieldDelegate(NativeFormControl control, NativeFormField nativeFormField) {
        this.control = control;
        this.nativeFormField = nativeFormField;
    }

    public NativeFormField getNativeFormField() {
        return nativeFormField;
    }

    /** The flags of a text field (none set here). */
    public EnumSet<NativeFormTextFlags> getTextFlags() {
        return textFlags;
    }

    public NativeFormControl getNativeFormControl() {
        return control;
    }
}

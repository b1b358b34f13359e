// Stand-in for the PDF SDK, which no registry serves; the holder of a form's native button control.
package o;

import com.pspdfkit.internal.jni.NativeFormControl;

public class Controls {
    public static final Controls iconSize = new Controls();

    private final NativeFormControl nativeFormControl = new NativeFormControl();

    public NativeFormControl getNativeFormControl() {
        return nativeFormControl;
    }
}

/*
 * A message with fields enabled and thumbnail, left unset by the private constructor; the static
 * access methods write them on a given instance from outside the class.
 */
package app;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by SingleButtonBuilder.
 */
public final class SingleButton extends zzec<SingleButton, SingleButtonBuilder> implements zzfm {
    static final SingleButton DEFAULT_INSTANCE = new SingleButton();

    static {
        zzec.zzS(SingleButton.class, DEFAULT_INSTANCE);
    }
    EnabledValue enabled;
    Thumbnail thumbnail;

    static void access$5100(SingleButton button, EnabledValue enabled) {
        button.enabled = enabled;
    }

    static void access$4900(SingleButton button, Thumbnail thumbnail) {
        button.thumbnail = thumbnail;
    }

    private SingleButton() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 zzR on the default instance, 4 a new message,
        // 5 a new builder, 6 the default instance, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SingleButton();
            case 4:
                return new SingleButtonBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

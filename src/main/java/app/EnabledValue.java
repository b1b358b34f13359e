/*
 * Defines a message type with no fields of its own; its zzg hands out the shared default instance,
 * new messages and new EnabledValueBuilders.
 */
package app;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by EnabledValueBuilder.
 */
public final class EnabledValue extends zzec<EnabledValue, EnabledValueBuilder> implements zzfm {
    static final EnabledValue DEFAULT_INSTANCE = new EnabledValue();

    static {
        zzec.zzS(EnabledValue.class, DEFAULT_INSTANCE);
    }

    private EnabledValue() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Method minus one picks the case: 1 gives byte 1, 3 zzR's result, 4 a new message, 5 a
        // new EnabledValueBuilder, 6 DEFAULT_INSTANCE; 2 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EnabledValue();
            case 4:
                return new EnabledValueBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * A protobuf-lite message with four optional fields: two floats and two ints. Its default instance
 * is registered with the runtime when the class loads. The builder sets fields through the static
 * accessors, and the runtime calls zzg for metadata and new objects.
 */
package app;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by BarcodeSettingsBuilder.
 */
public final class BarcodeSettings extends zzec<BarcodeSettings, BarcodeSettingsBuilder> implements zzfm {
    static final BarcodeSettings DEFAULT_INSTANCE = new BarcodeSettings();

    static {
        zzec.zzS(BarcodeSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Presence bits: 1, 2, 4 and 8 mark primaryFloat, secondaryFloat, primaryInt and secondaryInt
     * as set. Each accessor sets its bit along with the value.
     */
    private int bitField;
    private float primaryFloat;
    private float secondaryFloat;
    private int primaryInt;
    private int secondaryInt;

    private BarcodeSettings() {
    }

    static void access$4900(BarcodeSettings message, float value) {
        message.bitField |= 1;
        message.primaryFloat = value;
    }

    static void access$5100(BarcodeSettings message, float value) {
        message.bitField |= 2;
        message.secondaryFloat = value;
    }

    static void access$5200(BarcodeSettings message, int value) {
        message.bitField |= 4;
        message.primaryInt = value;
    }

    static void access$5300(BarcodeSettings message, int value) {
        message.bitField |= 8;
        message.secondaryInt = value;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one. 0 returns the byte 1, 2 the message info built from the
        // default instance, 3 a new message, 4 a new builder and 5 the default instance. Any other
        // id returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BarcodeSettings();
            case 4:
                return new BarcodeSettingsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

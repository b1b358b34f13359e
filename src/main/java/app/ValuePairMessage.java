/*
 * Message with two int fields. A static default instance is created once and registered with the
 * base class through zzS. The two static setters store a value and set its presence bit, 1 for the
 * primary value and 2 for the secondary value. zzg answers the base class's numbered requests: the
 * initialization byte, a schema object, a new instance, a new builder or the shared default.
 */
package app;

import o.zzec;
import o.zzfm;

public final class ValuePairMessage extends zzec implements zzfm {
    static final ValuePairMessage DEFAULT_INSTANCE;
    int bitField;
    public int primaryValue;
    public int secondaryValue;
    /**
     * Starts at 2, a value the default branch of zzg never stores, since it writes only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ValuePairMessage valuePairMessage = new ValuePairMessage();
        DEFAULT_INSTANCE = valuePairMessage;
        zzec.zzS(ValuePairMessage.class, valuePairMessage);
    }

    private ValuePairMessage() {
    }

    public static ValuePairMessageBuilder getDefaultInstance() {
        // Despite its name, this returns the builder that zzF produces from the shared default
        // instance, cast to ValuePairMessageBuilder.
        return (ValuePairMessageBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = 0;
        // Request codes are 1-based, so code 1 maps to case 0.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                return zzR(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ValuePairMessage();
            case 4:
                return new ValuePairMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any request code not handled above records 1 when obj is non-null and 0
                // otherwise, then returns null.
                if (obj != null) {
                    i2 = 1;
                }
                this.memoizedIsInitialized = (byte) i2;
                return null;
        }
    }

    // Stores the value and marks it as present in the bit field.
    static void setSecondaryValue(ValuePairMessage message, int value) {
        message.bitField |= 2;
        message.secondaryValue = value;
    }

    // Stores the value and marks it as present in the bit field.
    static void setPrimaryValue(ValuePairMessage message, int value) {
        message.bitField |= 1;
        message.primaryValue = value;
    }
}

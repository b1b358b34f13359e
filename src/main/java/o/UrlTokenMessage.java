/*
 * A message with two string fields that start empty. A single default instance is created when the
 * class loads and passed to zzS.
 */
package o;


public final class UrlTokenMessage extends zzec implements zzfm {
    static final UrlTokenMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Starts at 2, which zzg returns for code 1 until a call with another code overwrites it.
     */
    private byte memoizedIsInitialized = 2;
    public String relayUrl_ = "";
    public String relayToken_ = "";

    static {
        UrlTokenMessage urlTokenMessage = new UrlTokenMessage();
        DEFAULT_INSTANCE = urlTokenMessage;
        zzS(UrlTokenMessage.class, urlTokenMessage);
    }

    private UrlTokenMessage() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec
    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes map as follows: 1 returns memoizedIsInitialized, 3 returns zzR's result, 4 a new
        // message, 5 a new builder and 6 the default instance. Any other code sets the flag to 1
        // when obj is non-null, else 0.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = obj != null ? (byte) 1 : (byte) 0;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new UrlTokenMessageBuilder((byte) 0);
                }
                return new UrlTokenMessage();
            }
            return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    public static UrlTokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

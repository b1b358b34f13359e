package o;


public final class RelayRelaySource extends zzec implements zzfm {
    static final RelayRelaySource DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    public String relayUrl_ = "";
    public String relayToken_ = "";

    static {
        RelayRelaySource relayRelaySource = new RelayRelaySource();
        DEFAULT_INSTANCE = relayRelaySource;
        zzS(RelayRelaySource.class, relayRelaySource);
    }

    private RelayRelaySource() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec
    public final Object zzg(int i, Object obj, Object obj2) {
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
                    return new RelayRelaySourceBuilder((byte) 0);
                }
                return new RelayRelaySource();
            }
            return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    public static RelayRelaySource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

/*
 * Registers its one default instance with zzec and answers zzg requests by number; unlike its
 * neighbours it offers no builder.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime).
 */
public final class PropertyItem extends zzec<PropertyItem, Object> implements zzfm {
    static final PropertyItem DEFAULT_INSTANCE = new PropertyItem();

    static {
        zzec.zzS(PropertyItem.class, DEFAULT_INSTANCE);
    }

    private PropertyItem() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // After subtracting one: 1 gives byte 1, 3 the zzR result, 4 a new item, 6 the default; 2,
        // 5 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PropertyItem();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Message type holding a list of PropertyItem values. A shared default instance is passed to
 * zzec.zzS at class load, and newBuilder derives builders from it. zzg dispatches on an operation
 * code.
 */
package o;


public final class PropertyCollection extends zzec implements zzfm {
    static final PropertyCollection DEFAULT_INSTANCE = new PropertyCollection();
    // Field name is resolved reflectively by the message schema.
    zzek zze = zzO();

    static {
        zzec.zzS(PropertyCollection.class, DEFAULT_INSTANCE);
    }

    private PropertyCollection() {
    }

    public static PropertyCollectionBuilder newBuilder() {
        return (PropertyCollectionBuilder) DEFAULT_INSTANCE.zzF();
    }

    // Copies the list first if it is not mutable.
    static void addItem(PropertyCollection collection, PropertyItem item) {
        zzek items = collection.zze;
        if (!items.zzc()) {
            collection.zze = zzec.zzP(items);
        }
        // Appends through the field rather than the local items, because items may still refer to
        // the list that was just replaced.
        collection.zze.add(item);
    }

    @Override
    public final Object zzg(int methodToInvoke, Object arg1, Object arg2) {
        // Shifts to zero-based cases, e.g. methodToInvoke 4 gives caseIndex 3 and a new instance;
        // 1, 3, 5 and 6 give the byte 1, the zzR result, a builder and the default; any other code
        // returns null.
        int caseIndex = methodToInvoke - 1;
        if (caseIndex == 0) {
            return (byte) 1;
        }
        if (caseIndex != 2) {
            if (caseIndex != 3) {
                if (caseIndex != 4) {
                    if (caseIndex != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new PropertyCollectionBuilder((byte) 0);
            }
            return new PropertyCollection();
        }
        Object[] objects = {"", PropertyItem.class};
        return zzR(DEFAULT_INSTANCE, "", objects);
    }
}

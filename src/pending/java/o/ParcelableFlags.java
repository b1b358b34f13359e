/*
 * An optional boolean that is either empty or holds a value, rebuilt from a Bundle through CREATOR
 * and compared on both parts. The public constructor makes the empty form, and the private one,
 * reached here only through CREATOR, makes the filled form.
 */
package o;

import java.util.Arrays;

public final class ParcelableFlags extends BaseState {
    private static final String FIELD_HAS_VALUE = BundleKeys.keyFor(1);
    private static final String FIELD_VALUE = BundleKeys.keyFor(2);
    public static final BundleSerializable.BundleCreator<ParcelableFlags> CREATOR = bundle -> {
        // Any stored version other than 0 is rejected with IllegalArgumentException, including a
        // missing key, which reads as -1.
        if (bundle.getInt(FIELD_VERSION, -1) != 0) {
            throw new IllegalArgumentException();
        }
        // If the has-value flag is absent or false, FIELD_VALUE is ignored and the empty form is
        // returned.
        return bundle.getBoolean(FIELD_HAS_VALUE, false) ? new ParcelableFlags(bundle.getBoolean(FIELD_VALUE, false)) : new ParcelableFlags();
    };
    private final boolean hasValue;
    private final boolean value;

    public ParcelableFlags() {
        this.hasValue = false;
        this.value = false;
    }

    private ParcelableFlags(boolean z) {
        this.hasValue = true;
        this.value = z;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances share a hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.hasValue), Boolean.valueOf(this.value)});
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableFlags)) {
            return false;
        }
        ParcelableFlags parcelableFlags = (ParcelableFlags) obj;
        // An empty instance never equals a filled one holding false, because hasValue differs even
        // though both values are false.
        return this.value == parcelableFlags.value && this.hasValue == parcelableFlags.hasValue;
    }
}

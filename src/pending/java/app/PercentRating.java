/*
 * Stores a percentage rating in [0, 100], or -1 when unset. CREATOR rebuilds one from a bundle and
 * throws unless the rating-type field is 1. Equality and hashing depend only on the stored
 * percent.
 */
package app;

import java.util.Arrays;

public final class PercentRating extends Rating {
    public static final BundleSerializable.Creator<PercentRating> CREATOR = bundle -> {
        if (bundle.getInt(PercentRating.FIELD_RATING_TYPE, -1) != 1) {
            throw new IllegalArgumentException();
        }
        // -1 marks an unset rating
        float f = bundle.getFloat(PercentRating.FIELD_PERCENT, -1.0f);
        // A missing percent key also yields -1 through the default, so both cases use the no-arg
        // constructor.
        return f == -1.0f ? new PercentRating() : new PercentRating(f);
    };
    private static final String FIELD_PERCENT = BundleKeys.keyForField(1);
    private final float percent;

    public PercentRating() {
        this.percent = -1.0f;
    }

    private PercentRating(float f) {
        boolean z = false;
        // NaN fails both comparisons and is rejected; 100.0 passes, 100.1 throws.
        if (f >= 0.0f && f <= 100.0f) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException("percent must be in the range of [0, 100]");
        }
        this.percent = f;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PercentRating) {
            // Compares with ==, so two unset ratings (-1 each) are equal.
            return this.percent == ((PercentRating) obj).percent;
        }
        return false;
    }
}

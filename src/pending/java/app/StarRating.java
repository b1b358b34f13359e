/*
 * An immutable rating out of a positive maximum number of stars, where -1 marks an unrated value.
 * CREATOR rebuilds a rating from a Bundle that must carry version 2. equals and hashCode both use
 * the maximum and the rating.
 */
package app;

import java.util.Arrays;

public final class StarRating extends RatingBase {
    public static final Restorable.Creator<StarRating> CREATOR = bundle -> {
        if (bundle.getInt(RatingBase.KEY_VERSION, -1) != 2) {
            throw new IllegalArgumentException();
        }
        // A missing maximum defaults to 5, and a missing rating defaults to -1, which selects the
        // unrated constructor.
        int i = bundle.getInt(StarRating.KEY_MAX_STARS, 5);
        float f = bundle.getFloat(StarRating.KEY_RATING, -1.0f);
        return f == -1.0f ? new StarRating(i) : new StarRating(i, f);
    };
    private static final String KEY_MAX_STARS = BundleKeys.keyFor(1);
    private static final String KEY_RATING = BundleKeys.keyFor(2);
    private final int maxStars;
    private final float rating;

    private StarRating(int i) {
        boolean z = true;
        if (i <= 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("maxStars must be a positive integer");
        } else {
            this.maxStars = i;
            this.rating = -1.0f;
        }
    }

    private StarRating(int i, float f) {
        boolean z = true;
        if (i <= 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("maxStars must be a positive integer");
        } else if (!(f >= 0.0f) || !(f <= ((float) i))) {
            throw new IllegalArgumentException("starRating is out of range [0, maxStars]");
        } else {
            this.maxStars = i;
            this.rating = f;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal ratings get equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.maxStars), Float.valueOf(this.rating)});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof StarRating)) {
            return false;
        }
        StarRating starRating = (StarRating) obj;
        return this.maxStars == starRating.maxStars && this.rating == starRating.rating;
    }
}

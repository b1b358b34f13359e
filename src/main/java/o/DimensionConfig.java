/*
 * Holds six integer dimensions that are copied once from a Builder when build() runs. newBuilder
 * reads the screen density and fills only the horizontal spacing and stroke width; the other
 * builder fields stay at zero.
 */
package o;

import android.content.Context;

public final class DimensionConfig {
    int horizontalSpacing;
    int verticalSpacing;
    int strokeWidth;
    int shadowRadius;
    int cornerRadius;
    int borderWidth;

    protected DimensionConfig(Builder builder) {
        horizontalSpacing = builder.horizontalSpacing;
        verticalSpacing = builder.verticalSpacing;
        strokeWidth = builder.strokeWidth;
        shadowRadius = builder.shadowRadius;
        cornerRadius = builder.cornerRadius;
        borderWidth = builder.borderWidth;
    }

    public static Builder newBuilder(Context context) {
        DensityScale scale = new DensityScale(context.getResources().getDisplayMetrics().density);
        Builder builder = new Builder();
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.625, 4 dp gives
        // 10.5 + 0.5 = 11.0, so the spacing is 11 pixels.
        builder.horizontalSpacing = (int) ((scale.density * 4.0f) + 0.5f);
        builder.strokeWidth = (int) ((scale.density * 1.0f) + 0.5f);
        return builder;
    }

    public static final class Builder {
        int verticalSpacing;
        int horizontalSpacing;
        int borderWidth;
        int cornerRadius;
        int shadowRadius;
        /**
         * -1 remains only when a Builder is created directly, because newBuilder replaces it with
         * the density-based stroke width.
         */
        int strokeWidth = -1;

        public final DimensionConfig build() {
            return new DimensionConfig(this);
        }
    }
}

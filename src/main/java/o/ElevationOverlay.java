/*
 * Computes surface colours tinted by elevation. The context constructor reads from theme
 * attributes whether overlays are enabled, the overlay, accent and surface colours, and the
 * display density; missing attributes default to disabled and zero colours.
 * compositeOverlayIfNeeded tints only colours matching the surface colour. compositeOverlay blends
 * the overlay over the opaque colour at an elevation-derived alpha, may add a faint accent layer,
 * and then restores the input's alpha.
 */
package o;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    private static final int ELEVATION_OFFSET;
    public final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    public final int surfaceColor;
    private final float displayDensity;

    static {
        int round;
        // Evaluates to round(5.1) = 5, the fixed alpha of the accent layer.
        round = Math.round(0.02f * 255.0f);
        ELEVATION_OFFSET = round;
    }

    public ElevationOverlay(Context context) {
        this(MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    private ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public final int compositeOverlayIfNeeded(int color, float elevation) {
        // Alpha is ignored in the match, so a half-transparent surface colour still qualifies. Any
        // other colour is returned unchanged, and so is every colour while overlays are disabled.
        return (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) ? compositeOverlay(color, elevation) : color;
    }

    public final int compositeOverlay(int color, float elevation) {
        float alphaFraction;
        // Overlay alpha grows logarithmically with the elevation in dp, capped at 100%.
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            alphaFraction = 0.0f;
        } else {
            // Elevation is divided by density, so it arrives in pixels. Example: 8 px at density 2
            // is 4 dp, log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈ 9.24, which gives a fraction
            // of 0.0924.
            alphaFraction = Math.min(((((float) Math.log1p(elevation / this.displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        // Blending happens on the opaque colour so the input's transparency does not weaken the
        // tint; the original alpha is put back at the end.
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        // The overlay's own alpha is scaled by the fraction, so a fully opaque overlay at 0.0924
        // gets alpha round(23.56) = 24.
        int overlay = ColorUtils.setAlphaComponent(this.overlayColor, Math.round(Color.alpha(this.overlayColor) * alphaFraction));
        int result = ColorUtils.compositeColors(overlay, opaqueColor);
        // A zero accent colour counts as no accent, and no accent is added when the fraction is
        // zero.
        if (alphaFraction > 0.0f && this.accentColor != 0) {
            result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ELEVATION_OFFSET), result);
        }
        return ColorUtils.setAlphaComponent(result, alpha);
    }
}

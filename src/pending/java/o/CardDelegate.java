/*
 * Contract for the background, corner radius, elevation, minimum size, padding and shadow of a
 * card, with every per-card call taking the card it acts on as its first argument.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardDelegate {
    /**
     * Receives the starting color, radius, elevation and maximum elevation together with a context
     * in one call.
     */
    void initializeBackground(setSideTitleAction card, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    ColorStateList getBackgroundColor(setSideTitleAction card);

    void setBackgroundColor(setSideTitleAction card, ColorStateList color);

    float getRadius(setSideTitleAction card);

    void setRadius(setSideTitleAction card, float radius);

    void setElevation(setSideTitleAction card, float elevation);

    float getElevation(setSideTitleAction card);

    float getMaxElevation(setSideTitleAction card);

    float getMinWidth(setSideTitleAction card);

    float getMinHeight(setSideTitleAction card);

    void updateShadow(setSideTitleAction card);

    void setMinWidth(setSideTitleAction card, float minWidth);

    void updatePadding(setSideTitleAction card);

    void recalculatePadding(setSideTitleAction card);

    /**
     * The only method without a card parameter.
     */
    void initialize();
}

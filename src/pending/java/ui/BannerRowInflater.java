/*
 * Binds a banner row's content and style on top of the base row inflater. Content binding loads
 * the row's image URL into the holder's image view when one is set. Styling sets the overlay
 * view's alpha and the border view's color. The border color comes from the contrast-mode helper
 * unless the appearance is Default.
 */
package ui;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

public final class BannerRowInflater extends RowInflater {
    /**
     * Fetched once for each inflater and shared by every bindStyle call.
     */
    private final ContrastModeHelper contrastModeHelper = Dependencies.getContrastModeHelper();

    @Override
    public final void bindContent(RowLayout.ViewHolder holder, BaseRowInfo baseRowInfo) {
        // The base content binding runs before the image load.
        super.bindContent(holder, baseRowInfo);
        // A null or empty image URL leaves the image view without a load.
        if (!TextUtils.isEmpty(baseRowInfo.imageUrl)) {
            ImageLoader.loadImageWithAltUrl(baseRowInfo.imageUrl, null, holder.imageView);
        }
    }

    @Override
    public final void bindStyle(RowLayout.ViewHolder holder, BaseRowInfo baseRowInfo) {
        super.bindStyle(holder, baseRowInfo);
        // Without an image the overlay alpha is 0. A configured 75 becomes 0.75f, and an
        // unconfigured one becomes 0.2f.
        if (TextUtils.isEmpty(baseRowInfo.imageUrl)) {
            holder.overlayView.setAlpha(0.0f);
        } else if (getConfig().has("banner_overlay_alpha")) {
            // The overlay alpha is configured as a percentage.
            holder.overlayView.setAlpha(getConfig().get("banner_overlay_alpha").asInt() / 100.0f);
        } else {
            holder.overlayView.setAlpha(0.2f);
        }
        // Border color uses the Background4 contrast color, with -1 as fallback, in any
        // non-Default appearance. Otherwise it unboxes the parsed background color through
        // intValue().
        String backgroundColor = getConfig().get("background_color").asText("#ffffffff");
        ((BorderedView) holder.borderView).setBorderColor(ColorStateList.valueOf(this.contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default ? this.contrastModeHelper.getColor(ContrastModeColor.Background4, -1) : ThemeHelper.getInstance().parseColor(backgroundColor).intValue()));
    }
}

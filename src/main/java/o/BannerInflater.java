/*
 * Binds a banner row and themes it, with each step calling the base inflater first. Binding loads
 * the row's image into the holder's image view when the image string is non-empty. Theming sets
 * the background overlay's alpha from the image and the themed row's configuration. It then sets
 * the item view's border color from either the contrast-mode helper or the row's background color.
 */
package o;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

import app.BaseRowInflater;
import app.ImageLoader;

public final class BannerInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {
    /**
     * Obtained once for each inflater instance and reused for every row it themes.
     */
    private final ContrastModeHelper contrastModeHelper = ContrastModeHelperProvider.contrastModeHelper();

    @Override
    public final void bindRow(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        // The base binding runs before the image load.
        super.bindRow(holder, baseRowInfo);
        // A null or empty image string skips the load.
        if (!TextUtils.isEmpty(baseRowInfo.image)) {
            ImageLoader.loadImageWithAltUrl(baseRowInfo.image, null, holder.image);
        }
    }

    @Override
    public final void applyTheme(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        super.applyTheme(holder, baseRowInfo);
        // With no image the overlay is fully transparent. A configured value of 40 gives 40 /
        // 100.0f = 0.4f. Without a configured value it falls back to 0.2f.
        if (TextUtils.isEmpty(baseRowInfo.image)) {
            holder.backgroundOverlay.setAlpha(0.0f);
        } else if (themedRow().has("banner_overlay_alpha")) {
            // The overlay alpha is configured as a percentage.
            holder.backgroundOverlay.setAlpha(themedRow().get("banner_overlay_alpha").asInt() / 100.0f);
        } else {
            holder.backgroundOverlay.setAlpha(0.2f);
        }
        // Any appearance other than Default takes the Background4 contrast color, passing -1 as
        // its fallback. Default uses the parsed background color, with "#ffffffff" as the default
        // text.
        String backgroundColor = themedRow().get("background_color").asText("#ffffffff");
        ((BorderedView) holder.itemView).setBorderColor(ColorStateList.valueOf(this.contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default ? this.contrastModeHelper.color(ContrastModeColor.Background4, -1) : ThemeHelper.getInstance().parseColor(backgroundColor)));
    }
}

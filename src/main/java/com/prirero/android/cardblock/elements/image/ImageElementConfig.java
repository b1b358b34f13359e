/*
 * Describes one image card element as deserialized data and turns it into an Android view.
 * createView holds the only logic: it converts the dp width and height to pixels with the screen
 * density, wraps them in LinearLayout layout params, and passes the URL and the new ImageView to
 * ImageLoader.loadImageBasic. Only url, width and height shape that view; the remaining fields
 * reach other renderers through their getters alone.
 */
package com.prirero.android.cardblock.elements.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirero.android.cardblock.elements.CardElementConfig;

import app.ImageLoader;

/**
 * An image element: the picture's URL and its size in dp (the picture's own size when unset); the
 * Compose card also reads its most width, corner radius, title and subtitle texts and overlay.
 */
public class ImageElementConfig extends CardElementConfig {

    private String url;
    private Integer width;
    private Integer height;
    private Integer maxWidth;
    private Integer cornerRadius;
    private String title;
    private String titleColor;
    private Integer titleSize;
    private String titleStyle;
    private Integer titleMaxLines;
    private String subtitle;
    private String subtitleColor;
    private Integer subtitleSize;
    private String subtitleStyle;
    private String overlayColor;
    private Float overlayOpacity;

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getMaxWidth() {
        return maxWidth;
    }

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public Integer getTitleSize() {
        return titleSize;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public Integer getTitleMaxLines() {
        return titleMaxLines;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public Integer getSubtitleSize() {
        return subtitleSize;
    }

    public String getSubtitleStyle() {
        return subtitleStyle;
    }

    public String getOverlayColor() {
        return overlayColor;
    }

    public Float getOverlayOpacity() {
        return overlayOpacity;
    }

    @Override
    public View createView(Context context) {
        ImageView view = new ImageView(context);
        // Density is pixels per dp; at 2.75 a width of 100 dp becomes 275 px, and the int cast
        // truncates, so 101 dp gives 277.75 and then 277 px.
        float density = context.getResources().getDisplayMetrics().density;
        // A null side falls back to WRAP_CONTENT; the params are LinearLayout's, which take effect
        // when the parent lays out as a LinearLayout.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                width != null ? (int) (width * density) : LinearLayout.LayoutParams.WRAP_CONTENT,
                height != null ? (int) (height * density) : LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImageBasic(url, view);
        return view;
    }
}

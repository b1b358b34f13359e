package com.prirero.android.cardblock.elements.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirero.android.cardblock.elements.CardElementConfig;

import app.ImageLoader;

/** An image element: the picture's URL and its size in dp (the picture's own size when unset). */
public class ImageElementConfig extends CardElementConfig {

    private String url;
    private Integer width;
    private Integer height;

    public String getUrl() {
        return url;
    }

    @Override
    public View createView(Context context) {
        ImageView view = new ImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new LinearLayout.LayoutParams(
                width != null ? (int) (width * density) : LinearLayout.LayoutParams.WRAP_CONTENT,
                height != null ? (int) (height * density) : LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImageBasic(url, view);
        return view;
    }
}

/*
 * A pill-shaped text label that owns one GradientDrawable as its background, so the two setters
 * recolour that drawable in place rather than replacing it.
 */
package com.prirero.android.cardblock.elements.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tag: a short text on a rounded, outlined background whose fill and outline colours are set
 * separately.
 */
public class TagView extends AppCompatTextView {

    private final GradientDrawable tagBackground = new GradientDrawable();

    public TagView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        tagBackground.setCornerRadius(16 * density);
        // The outline starts one dp wide, rounded to whole pixels, with colour 0 until
        // setTagStrokeColor is called.
        tagBackground.setStroke(Math.round(density), 0);
        setBackground(tagBackground);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = Math.round(12 * density);
        int vertical = Math.round(4 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setTagBackgroundColor(int color) {
        tagBackground.setColor(color);
    }

    public void setTagStrokeColor(int color) {
        // setStroke takes width and colour together, so the width is computed again to keep it at
        // one dp.
        tagBackground.setStroke(Math.round(getResources().getDisplayMetrics().density), color);
    }
}

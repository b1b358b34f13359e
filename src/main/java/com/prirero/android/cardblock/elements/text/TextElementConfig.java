/*
 * A deserialized text element whose createView builds a TextView, filling each unset or
 * unrecognized field with a fixed default.
 */
package com.prirero.android.cardblock.elements.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prirero.android.cardblock.elements.CardElementConfig;
import com.prirero.android.helpers.ThemeHelper;

/**
 * A text element: the text, its size in sp (14 when unset), colour (grey when unset), style ("bold"
 * or normal), alignment ("center", "right" or left) and its most lines (30 when unset).
 */
public class TextElementConfig extends CardElementConfig {

    private String text;
    private Integer size;
    private String color;
    private String style;
    private String alignment;
    private Integer maxNumOfLines;

    public String getText() {
        return text;
    }

    public Integer getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getStyle() {
        return style;
    }

    public String getAlignment() {
        return alignment;
    }

    public Integer getMaxNumOfLines() {
        return maxNumOfLines;
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size != null ? size : 14);
        // The colour string goes to ThemeHelper with the grey as its fallback colour.
        view.setTextColor(ThemeHelper.getInstance().parseColorOrDefault(color, Color.parseColor("#808080")));
        // Style and alignment are compared ignoring case, so "BOLD" and "Center" match; any other
        // value, null included, gives normal weight and start alignment.
        view.setTypeface(null, "bold".equalsIgnoreCase(style) ? Typeface.BOLD : Typeface.NORMAL);
        // "right" maps to END, not RIGHT, so in a right-to-left layout the text lands on the left.
        view.setGravity("center".equalsIgnoreCase(alignment) ? Gravity.CENTER_HORIZONTAL
                : "right".equalsIgnoreCase(alignment) ? Gravity.END : Gravity.START);
        // A maxNumOfLines of 0 from the server is passed on as is rather than replaced by 30.
        view.setMaxLines(maxNumOfLines != null ? maxNumOfLines : 30);
        return view;
    }
}

// Stand-in for the PDF SDK, which no registry serves; its theme icon: a round swatch of the theme's
// page colour, ringed in the given tint.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class h5 {
    private h5() {
    }

    public static Drawable a(Context context, int tint, int fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        int stroke = Math.round(2 * context.getResources().getDisplayMetrics().density);
        drawable.setStroke(stroke, tint);
        return drawable;
    }
}

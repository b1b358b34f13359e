// Stand-in for the PDF SDK's theme reader (com.pspdfkit.internal.l), which no registry serves: c
// gives the toolbar colours of the context's theme (its colorPrimary on a light popup, white titles).
package com.pspdfkit.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class l {
    private final Context context;

    public l(Context context) {
        this.context = context;
    }

    public ef c() {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        int background = a.getColor(0, Color.DKGRAY);
        a.recycle();
        return new ef(background, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light, Color.WHITE);
    }
}

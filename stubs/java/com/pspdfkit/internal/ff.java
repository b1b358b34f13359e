// Stand-in for the PDF SDK's toolbar theme lookup (com.pspdfkit.internal.ff), which no registry
// serves: b: the theme the SDK's toolbars are inflated with (AppCompat's dark action bar overlay).
package com.pspdfkit.internal;

import android.content.Context;

public final class ff {
    private ff() {
    }

    public static int b(Context context) {
        return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
    }
}

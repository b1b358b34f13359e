// Stand-in for the PDF SDK's localization helper (com.pspdfkit.internal.ye), which no registry
// serves: a: the text of a string resource for a view of the given context.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;

public final class ye {
    private ye() {
    }

    public static String a(Context context, int resId, View view) {
        return context.getString(resId);
    }
}

// Stand-in for the PDF SDK's clipboard helper (com.pspdfkit.internal.e5), which no registry serves: a
// puts text on the clipboard under a label and shows the given message.
package com.pspdfkit.internal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class e5 {
    private e5() {
    }

    public static void a(String text, String label, Context context, int messageRes) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}

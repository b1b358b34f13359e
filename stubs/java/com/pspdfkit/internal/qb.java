// Stand-in for the PDF SDK's audio player service helper (com.pspdfkit.internal.qb), which no
// registry serves: b releases a view's bound player service; a gives an activity's visible window frame.
package com.pspdfkit.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Rect;

public final class qb {
    private qb() {
    }

    public static void b(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    /** The part of the activity's window the system leaves visible (below the status bar). */
    public static Rect a(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame;
    }
}

// Stand-in for the PDF SDK's audio player service helper (com.pspdfkit.internal.qb), which no
// registry serves: b releases a view's bound player service.
package com.pspdfkit.internal;

import android.content.Context;
import android.content.ServiceConnection;

public final class qb {
    private qb() {
    }

    public static void b(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}

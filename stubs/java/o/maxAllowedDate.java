// Stand-in for the PDF SDK, which no registry serves; its intent helper: the activities that can
// handle an intent, as the package manager lists them.
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class maxAllowedDate {
    private maxAllowedDate() {
    }

    public static List<ResolveInfo> resolveActivities(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}

/*
 * Navigation listener that forwards each destination change, together with its arguments and the
 * held activity, to the activity's static dispatch method. Any throwable from the call, including
 * reflection failures, is rethrown unchanged.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.prirero.android.PrireRoActivity;

public final class DestinationChangeHandler implements NavController.OnDestinationChangedListener {
    private PrireRoActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The resource string must be at least four characters long, or substring throws; when it
        // is long enough, the added length is always 2.
        try {
            // The last argument depends on a string resource read at run time.
            PrireRoActivity.dispatch(
            new Object[]{this.activity, destination, arguments},
            -307298761,
            307298764,
            389243277 + ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)).getApplicationContext().getResources().getString(com.prirero.android.R.string.pspdf__page_overlay).substring(2, 4).length()
            );
        } catch (Throwable e) {
            // Because rethrow throws itself, this throw statement never completes; it only
            // satisfies the compiler.
            throw rethrow(e);
        }
    }

    public DestinationChangeHandler(PrireRoActivity activity) {
        this.activity = activity;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

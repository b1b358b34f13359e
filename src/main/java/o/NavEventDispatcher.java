package o;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

import common.TemplateRenderer;

/**
 * Runs the navigation events a closing screen was given ("on" of the close functions) against the
 * screen shown once the close has gone through: the nav host's current fragment, when it is a
 * CoreFragment (which renders and runs them, see CoreFragment.executeEvents). The pop of the back
 * stack completes asynchronously, so the events run from the main looper afterwards. Given no activity
 * (a row of a menu is built on the application's context), each event's target, rendered with the
 * values, goes out as the app's "run this function" broadcast, which the activity runs on the screen
 * shown.
 */
public final class NavEventDispatcher {

    /** The app's "run this function" broadcast; its "target" extra is the function's URI. */
    public static final String EXECUTE_FUNCTION = "com.prirero.android.EXECUTE_PRIRERO_FUNCTION";

    private NavEventDispatcher() {
    }

    public static void dispatch(List<NavEvent> events, NavEvent.NavEventType type, RenderValues values, Context context) {
        if (!(context instanceof FragmentActivity)) {
            if (events == null) {
                return;
            }
            for (NavEvent event : events) {
                if (event != null && (type == null || event.getType() == type)) {
                    Intent intent = new Intent(EXECUTE_FUNCTION)
                            .putExtra("target", TemplateRenderer.render(event.getTarget(), values));
                    LocalBroadcaster.getInstance().sendBroadcast(intent);
                }
            }
            return;
        }
        final FragmentActivity activity = (FragmentActivity) context;
        new Handler(Looper.getMainLooper()).post(() -> {
            Fragment navHost = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            Fragment current = navHost == null ? null
                    : navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            if (current instanceof CoreFragment) {
                ((CoreFragment) current).executeEvents(events, type, values);
            }
        });
    }
}

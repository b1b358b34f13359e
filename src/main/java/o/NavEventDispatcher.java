package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

/**
 * Runs the navigation events a closing screen was given ("on" of the close functions) against the
 * screen shown once the close has gone through: the nav host's current fragment, when it is a
 * CoreFragment (which renders and runs them, see CoreFragment.executeEvents). The pop of the back
 * stack completes asynchronously, so the events run from the main looper afterwards.
 */
public final class NavEventDispatcher {

    private NavEventDispatcher() {
    }

    public static void dispatch(List<NavEvent> events, NavEvent.NavEventType type, RenderValues values, Context context) {
        if (!(context instanceof FragmentActivity)) {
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

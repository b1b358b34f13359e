/*
 * Static helpers for fragment shared-element transitions. A transition implementation is chosen
 * once at class load. The other helpers search and prune name maps, report named views to a
 * SharedElementCallback and set view visibility. isSupported tells whether either implementation
 * was obtained.
 */
package o;

import android.os.Build;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTransitionSupport {
    static final TransitionSupportImpl IMPL;
    static final TransitionSupportImpl REFLECTED_IMPL;

    static {
        TransitionSupportImpl reflectedImpl;
        // The platform implementation is created only on API 21 and above; on older versions IMPL
        // stays null.
        IMPL = Build.VERSION.SDK_INT >= 21 ? new PlatformTransitionSupportImpl() : null;
        try {
            Class<?> implClass = Class.forName("");
            reflectedImpl = (TransitionSupportImpl)implClass.getDeclaredConstructor().newInstance();
        }
        catch(Exception e) {
            reflectedImpl = null;
        }

        REFLECTED_IMPL = reflectedImpl;
    }

    static String findKeyForValue(KeyValueArrayMap<String, String> map, String value) {
        int size = map.size();
        int i;
        for(i = 0; i < size; ++i) {
            // keysAndValues stores pairs flat, with the key at 2i and the value at 2i+1, so entry
            // 3 reads slots 6 and 7. The first key whose value matches is returned, or null if
            // none does.
            if(value.equals(map.keysAndValues[(i << 1) + 1])) {
                return (String)map.keysAndValues[i << 1];
            }
        }

        return null;
    }

    static void removeMissingKeys(KeyValueArrayMap<String, String> map, KeyValueArrayMap<String, View> namedViews) {
        // Walking backwards keeps the unvisited lower indices valid when removeAt drops an entry.
        int i = map.size() - 1;
        while(i >= 0) {
            // The test uses the entry's value, not its key, looked up among namedViews' keys.
            if(!namedViews.containsKey((String)map.keysAndValues[(i << 1) + 1])) {
                map.removeAt(i);
            }

            --i;
        }
    }

    static void captureNamedViews(Fragment inFragment, Fragment outFragment, boolean isPop, KeyValueArrayMap<String, View> sharedElements, boolean isStart) {
        // On a pop the outgoing fragment's enter callback is used; otherwise the incoming
        // fragment's is used.
        SharedElementCallback callback = isPop ? outFragment.getEnterTransitionCallback() : inFragment.getEnterTransitionCallback();
        if(callback != null) {
            ArrayList<View> views = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // A null map gives empty lists, and the callback is still invoked.
            int count = sharedElements == null ? 0 : sharedElements.size();
            int i;
            for(i = 0; i < count; ++i) {
                names.add((String)sharedElements.keysAndValues[i << 1]);
                views.add((View)sharedElements.keysAndValues[(i << 1) + 1]);
            }

            if(isStart) {
                callback.onSharedElementStart(names, views, null);
            }
            else {
                callback.onSharedElementEnd(names, views, null);
            }
        }
    }

    static void setViewsVisibility(ArrayList<View> views, int visibility) {
        if(views == null) {
            return;
        }

        int i = views.size() - 1;
        while(i >= 0) {
            views.get(i).setVisibility(visibility);
            --i;
        }
    }

    public static boolean isSupported() {
        return FragmentTransitionSupport.IMPL != null || FragmentTransitionSupport.REFLECTED_IMPL != null ? true : false;
    }
}

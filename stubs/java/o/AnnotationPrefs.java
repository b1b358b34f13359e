// Stand-in for the PDF SDK, which no registry serves; the viewer's annotation preferences (such as the
// creator name), kept in the app's shared preferences. The store's members keep the obfuscated names
// the app's PDF presenter calls: a(key, default) reads a text, a() starts an edit.
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnnotationPrefs {
    public final Store preferences;

    private AnnotationPrefs(SharedPreferences preferences) {
        this.preferences = new Store(preferences);
    }

    public static AnnotationPrefs get(Context context) {
        return new AnnotationPrefs(context.getSharedPreferences("annotation_preferences", Context.MODE_PRIVATE));
    }

    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String a(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public SharedPreferences.Editor a() {
            return preferences.edit();
        }
    }
}

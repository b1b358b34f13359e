/*
 * Looks up android.text.EmojiConsistency by name and calls its static getEmojiConsistencySet,
 * returning that set unchanged only when it is non-null and every element is an int array.
 * Holder.get runs this lookup afresh on each call, with nothing cached.
 */
package o;

import java.util.Collections;
import java.util.Set;

final class EmojiConsistencyHelper {

    static class Holder {
        static Set<int[]> get() {
            return Loader.load();
        }
    }

    static final class Loader {
        // Reads the platform emoji consistency set by reflection; any failure yields an empty set.
        static Set<int[]> load() {
            try {
                Set<int[]> set = (Set) Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
                if (set == null) {
                    return Collections.emptySet();
                }
                // One element of another type rejects the whole set rather than being filtered
                // out.
                for (Object item : set) {
                    if (!(item instanceof int[])) {
                        return Collections.emptySet();
                    }
                }
                return set;
            } catch (Throwable ignored) {
                return Collections.emptySet();
            }
        }
    }
}

/*
 * Resolves string resources by id for a Context, with or without format arguments, or with a count
 * as well.
 */
package o;

import android.content.Context;

public interface StringResolver {
    String getString(Context context, int resId, Object... args);
    String getString(Context context, int resId);
    String formatString(Context context, int resId, int count, Object... args);
}

/*
 * Keeps Uri-to-bytes entries in a map that holds at most four, evicting the eldest.
 */
package o;

import android.net.Uri;

import java.util.LinkedHashMap;

public final class UriBytesCache {
    final LinkedHashMap<Uri, byte[]> cache = new UriBytesCache$1(this, 5, 4);
}

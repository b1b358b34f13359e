/*
 * Interface whose one abstract method builds blocks; loadBlocks ignores its URI and header map and
 * returns whatever createBlocks builds.
 */
package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface BlockCreator {
    static boolean initialize() {
        BlockCreator creator = () -> new Block[0];
        return true;
    }

    boolean initialized = initialize();

    default Block[] loadBlocks(Uri uri, Map<String, List<String>> map) {
        return createBlocks();
    }

    Block[] createBlocks();
}

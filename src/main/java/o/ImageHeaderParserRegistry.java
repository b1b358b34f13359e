/*
 * Holds Glide's image header parsers in a public list; getParsers reads the field under the
 * instance lock and returns that same list.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;

public final class ImageHeaderParserRegistry {

    public final java.util.List<ImageHeaderParser> parsers = new ArrayList();

    public final java.util.List<ImageHeaderParser> getParsers() {
        java.util.List<ImageHeaderParser> list;
        synchronized (this) {
            list = this.parsers;
        }
        return list;
    }
}

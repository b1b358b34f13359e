package o;

import io.noties.markwon.image.ImageSize;
import java.util.Map;

/** The size attributes of an HTML image tag. */
public final class SizeAttributes {
    private SizeAttributes() {
    }

    /** Reads an image size from a tag's attributes (its style, width and height); null when none is given. */
    public interface Parser {
        ImageSize parse(Map<String, String> attributes);
    }
}

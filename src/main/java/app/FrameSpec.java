/*
 * Holds a frame size that must be positive, plus a scale factor and a time value. The public
 * constructor forwards to the private one. The private constructor checks width first and then
 * height, and throws IllegalArgumentException with the rejected number before it assigns any
 * field. Builder is a separate mutable holder that starts scale at 1.0.
 */
package app;

/** Frame width and height, both required to be positive, with a scale factor and a time value. */
public final class FrameSpec {
    public final int height;
    public final float scale;
    public final int width;
    public final long durationUs;

    // The byte parameter is unused; it only gives this constructor a distinct signature.
    public FrameSpec(int width, int height, float scale, long durationUs, byte marker) {
        this(width, height, scale, durationUs);
    }

    private FrameSpec(int width, int height, float scale, long durationUs) {
        // heightValid starts non-null and is cleared only when height is zero or negative. Because
        // width is checked first, a spec with both sides invalid reports only the width, e.g.
        // width 0 gives "width must be positive, but is: 0".
        Object heightValid = 1;
        Object widthValid = width > 0 ? 1 : null;
        String message = "width must be positive, but is: ";
        String value = String.valueOf(width);
        if (widthValid == null) {
            // String.valueOf of an int always has at least one character, so the concat branch is
            // the one taken.
            throw new IllegalArgumentException(value.length() != 0 ? message.concat(value) : new String(message));
        }
        if (height <= 0) {
            heightValid = null;
        }
        message = "height must be positive, but is: ";
        value = String.valueOf(height);
        if (heightValid == null) {
            throw new IllegalArgumentException(value.length() != 0 ? message.concat(value) : new String(message));
        }
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.durationUs = durationUs;
    }

    /**
     * Its fields are public and unchecked, so width and height are only validated once they reach
     * the FrameSpec constructor.
     */
    public static final class Builder {
        public long durationUs;
        public int width;
        public int height;
        public float scale;

        public Builder(int width, int height) {
            this.width = width;
            this.height = height;
            // durationUs keeps the default 0 unless a caller assigns it.
            scale = 1.0F;
        }
    }
}

/*
 * Each Support format is its own bit, so one flags int can hold several.
 */
package o;

/** Bitmap formats as flag bits. */
public final class BitmapFormats {
    public static final Support SUPPORT = new Support();

    private BitmapFormats() {
    }

    /** Whether the flags hold the format's bit. */
    public static boolean matches(int flags, int format) {
        // With flags 5, argb8888 (1) and rgb565 (4) are both set, so matches(5, 4) is true but
        // matches(5, 2) is false.
        return (flags & format) == format;
    }

    public static final class Support {
        public int argb8888() {
            return 1;
        }

        public int alpha8() {
            return 2;
        }

        public int rgb565() {
            return 4;
        }

        public int rgbaF16() {
            return 8;
        }

        public int hardware() {
            return 16;
        }
    }
}

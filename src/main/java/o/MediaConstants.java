package o;

/** Shared media constants. */
public final class MediaConstants {
    /** The value of a setting left at its default. */
    public static final int DEFAULT_VALUE = -1;

    private MediaConstants() {
    }
}

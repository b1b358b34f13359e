package o;

/** How a subtitle's tags are sized. */
public final class TagSizing {
    /** A size spec. */
    public static final class Spec {
    }
}

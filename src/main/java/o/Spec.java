/*
 * Immutable value holding an enabled flag plus width, height and depth, all fixed by the
 * constructor.
 */
package o;

public final class Spec {
    private final int height;
    private final boolean enabled;
    public final int depth;
    public final int width;

    /**
     * Arguments come as width, height, depth, which differs from the order the fields are
     * declared.
     */
    public Spec(boolean enabled, int width, int height, int depth) {
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}

/*
 * Holds DEFAULT, one shared ImageResource made at class load; never instantiated.
 */
package o;

public final class Images {
    public static final ImageResource DEFAULT = new ImageResource();

    private Images() {
    }
}

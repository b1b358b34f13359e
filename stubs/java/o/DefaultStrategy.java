// Stand-in for the PDF SDK, which no registry serves; the border style line previews are drawn with
// when none is picked: solid.
package o;

public final class DefaultStrategy {
    public static final BorderStyleItem DEFAULT_STROKE = new BorderStyleItem(0, 0);

    private DefaultStrategy() {
    }
}

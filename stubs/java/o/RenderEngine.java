// Stand-in for the PDF SDK, which no registry serves; renders a page source with options into an
// output and tells the callback. The stand-in renders no pages, so it tells the callback at once.
package o;

public class RenderEngine {
    /** A render request: what to render and how. */
    public static final class Request {
        public final Object source;
        public final Object options;

        public Request(Object source, Object options) {
            this.source = source;
            this.options = options;
        }
    }

    public void render(Object source, Object options, RenderOutput output, RenderCallback callback) {
        if (callback != null) {
            callback.onRendered(output);
        }
    }
}

// Stand-in for the PDF SDK, which no registry serves; the document outline's pager (its pages are
// the targets, each showing the document outline through a provider that listens for it).
package o;

import com.pspdfkit.internal.je;

public class LayoutSpec {
    /** The pages the outline pager shows. */
    public final je<Target> listener = new je<>();

    /** Gives an outline page its document outline. */
    public interface Listener {
    }

    /** The view of an outline page. */
    public static class TargetView {
        private Listener provider;

        public void setDocumentOutlineProvider(Listener provider) {
            this.provider = provider;
        }
    }

    /** One page of the outline pager. */
    public static class Target {
        public final TargetView view = new TargetView();

        /** Shows the page again; the stand-in draws nothing. */
        public void refresh() {
        }
    }
}

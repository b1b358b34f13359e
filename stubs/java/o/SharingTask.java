// Stand-in for the PDF SDK, which no registry serves; the preparing of a document for sharing, which
// reports its progress.
package o;

public class SharingTask {
    /** How far the preparing got: pages done of all. */
    public static final class Progress {
        public final int done;
        public final int total;

        public Progress(int done, int total) {
            this.done = done;
            this.total = total;
        }
    }
}

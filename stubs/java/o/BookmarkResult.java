// Stand-in for the PDF SDK, which no registry serves; what adding a bookmark gave: whether it was
// added.
package o;

public class BookmarkResult {
    public final boolean added;

    public BookmarkResult(boolean added) {
        this.added = added;
    }
}

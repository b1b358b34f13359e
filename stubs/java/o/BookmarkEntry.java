// Stand-in for the PDF SDK, which no registry serves; a bookmark of a document: its page (if any), its
// name and sort key, whether it changed since it was saved, and who is told when it changes.
package o;

public class BookmarkEntry {
    /** Told when the bookmark changed. */
    public interface ChangeListener {
        void onBookmarkChanged();
    }

    public Integer pageIndex;
    public String name;
    public Integer sortKey;
    public boolean dirty;
    public ChangeListener changeListener;

    public BookmarkEntry(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

/*
 * Represents a page bookmark with a uuid, an optional name and sort key, and a synced state.
 * Equality and hashing use only the uuid, so bookmarks with the same uuid match even when their
 * page or name differ. Ordering uses sort keys when both bookmarks have one and falls back to page
 * numbers otherwise. The name, sort key and synced getters and toString all read under the
 * object's monitor, but the public fields can still be assigned without it.
 */
package o;

public class Bookmark implements Comparable {
    public final Integer page;
    public final String uuid;
    public boolean synced = false;
    public OnChangeListener listener = null;
    public Integer sortKey = null;
    public String name = null;

    public interface OnChangeListener {
        void onChange();
    }

    public Bookmark(int page) {
        this.page = Integer.valueOf(page);
        this.uuid = ((com.pspdfkit.internal.tk) com.pspdfkit.internal.uf.v()).a();
    }

    Bookmark(String uuid, String name, Integer page, Integer sortKey) {
        com.pspdfkit.internal.ik.a((Object) uuid, "uuid");
        this.uuid = uuid;
        this.name = name;
        this.page = page;
        this.sortKey = sortKey;
    }

    // Orders by sort key when both have one, otherwise by page.
    private int compareBookmarks(Bookmark bookmark) {
        int result;
        // Each sortKey is read through its own lock via getSortKey, never holding both locks at once.
        Integer ownSortKey = getSortKey();
        {
            if (bookmark != null) {
                Integer otherSortKey = bookmark.getSortKey();
                // If either sort key is missing, pages decide: sort keys 2 and null with pages 3
                // and 5 compare 3 to 5, giving a negative result.
                if (ownSortKey == null || otherSortKey == null) {
                    Integer ownPage = this.page;
                    if (ownPage == null || bookmark.page == null) {
                        // A null page on either side, or a null argument, makes the two bookmarks
                        // order as equal.
                        result = 0;
                    } else {
                        result = ownPage.compareTo(bookmark.page);
                    }
                } else {
                    return ownSortKey.compareTo(otherSortKey);
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Passing anything other than a Bookmark throws ClassCastException at this cast.
        return compareBookmarks((Bookmark) obj);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        // Only the uuid is compared, which keeps equals consistent with hashCode.
        return this.uuid.equals(((Bookmark) obj).uuid);
    }

    public final String getName() {
        String currentName;
        synchronized (this) {
            currentName = this.name;
        }
        return currentName;
    }

    public final Integer getSortKey() {
        Integer currentSortKey;
        synchronized (this) {
            currentSortKey = this.sortKey;
        }
        return currentSortKey;
    }

    public int hashCode() {
        return this.uuid.hashCode();
    }

    public final boolean isSynced() {
        boolean currentSynced;
        synchronized (this) {
            currentSynced = this.synced;
        }
        return currentSynced;
    }

    public String toString() {
        String result;
        synchronized (this) {
            result = com.pspdfkit.internal.va.a(com.pspdfkit.internal.va.a(com.pspdfkit.internal.v.a("Bookmark{uuid='"),
                    this.uuid, '\'', ", page=").append(this.page).append(", name='"),
                    this.name, '\'', ", sortKey=").append(this.sortKey).append('}').toString();
        }
        return result;
    }
}

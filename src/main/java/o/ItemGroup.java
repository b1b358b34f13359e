/*
 * Immutable group of a name, id, items and extras, with an optional callback; the four-argument
 * constructor leaves the callback null.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public final String name;
    public final long id;
    public final List<GroupItem> items;
    public final List<GroupExtra> extras;
    public final GroupCallback callback;

    public ItemGroup(String name, long id, List<GroupItem> items, List<GroupExtra> extras) {
        this(name, id, items, extras, null);
    }

    public ItemGroup(String name, long id, List<GroupItem> items, List<GroupExtra> extras, GroupCallback callback) {
        this.name = name;
        this.id = id;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show through, and a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(items);
        this.extras = Collections.unmodifiableList(extras);
        this.callback = callback;
    }
}

/*
 * A CollectionItem list that can be copied, cloned or frozen: clone delegates to copy, which
 * builds an empty list through create and hands it this list's items, while snapshot captures the
 * current items in a Snapshot.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionItemList extends CopyableItemList<CollectionItem> {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public CollectionItemList(CollectionItem... items) {
        setItems(Arrays.asList(items));
    }

    public static final class Snapshot {
        public final List<CollectionItem> items = new ArrayList<>();

        Snapshot(List<CollectionItem> list) {
            // Items are added one by one to the Snapshot's own ArrayList, so later changes to this
            // list's contents don't alter the snapshot, though the items themselves are shared.
            for (CollectionItem item : list) {
                this.items.add(item);
            }
        }
    }

    public final Snapshot snapshot() {
        return new Snapshot(getItems());
    }

    public static CollectionItemList create() {
        return new CollectionItemList(new CollectionItem[0]);
    }

    @Override
    public final CopyableItemList<CollectionItem> copy() {
        CollectionItemList list = create();
        list.setItems(getItems());
        return list;
    }
}

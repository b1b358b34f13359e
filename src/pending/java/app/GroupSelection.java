/*
 * Holds a selection of indices into an ItemGroup that can be restored from a Bundle. The
 * constructor checks each index against the group's length and keeps an immutable copy. The static
 * restorer reads the group and index array under two keys and rebuilds through that same
 * constructor, so restored data is checked too.
 */
package app;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class GroupSelection implements BundleStorable {
    public static final BundleStorable.Restorer<GroupSelection> CREATOR;
    private static final String KEY_INDICES;
    private static final String KEY_PROXY;
    public final ImmutableList<Integer> indices;
    public final ItemGroup proxy;

    static {
        KEY_PROXY = BundleKeys.keyFor(0);
        KEY_INDICES = BundleKeys.keyFor(1);
        CREATOR = bundle -> {
            Bundle proxyBundle = bundle.getBundle(KEY_PROXY);
            ItemGroup group = ItemGroup.RESTORER.restoreFromBundle(proxyBundle);
            int[] intArray = bundle.getIntArray(KEY_INDICES);
            // An empty array becomes an empty list, and other arrays are wrapped as a list of
            // ints.
            return new GroupSelection(group, intArray.length == 0 ? Collections.emptyList() : Ints.asList(intArray));
        };
    }

    public GroupSelection(ItemGroup group) {
        // Selects only index 0, so a group of length 0 makes the constructor throw.
        this(group, ImmutableList.of(0));
    }

    public GroupSelection(ItemGroup group, List<Integer> list) {
        // With group.length 3, the list [0, 2] passes, while [3] or [-1] throws, and an empty list
        // skips the check.
        if (!list.isEmpty() && (Collections.min(list).intValue() < 0 || Collections.max(list).intValue() >= group.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.proxy = group;
        this.indices = ImmutableList.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupSelection other = (GroupSelection) obj;
        if (!this.proxy.equals(other.proxy) || !this.indices.equals(other.indices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.proxy.hashCode() + (this.indices.hashCode() * 31);
    }
}

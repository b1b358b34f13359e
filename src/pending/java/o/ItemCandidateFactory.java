/*
 * Builds one candidate per item of a group, each sharing the stored parameters, flag and a filter
 * that asks the selector whether an item is allowed, returned as an immutable list.
 */
package o;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ItemCandidateFactory implements ItemSelector.Candidate.Factory {
    public final ItemSelector span;
    public final ItemSelector.Parameters mode;
    public final boolean flag;

    public ItemCandidateFactory(ItemSelector selector, ItemSelector.Parameters parameters, boolean flag) {
        this.span = selector;
        this.mode = parameters;
        this.flag = flag;
    }

    @Override
    public final List create(int index, ItemGroup group, int[] supports) {
        Filter<Item> filter = item -> ItemSelector.isAllowed(this.span, item);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < group.length; i++) {
            // supports needs at least group.length entries; each candidate takes the entry at its
            // own index.
            builder.add(new ItemSelector.ItemCandidate(index, group, i, this.mode, supports[i], this.flag, filter));
        }
        builder.forceCopy = true;
        return ImmutableList.asImmutableList(builder.contents, builder.size);
    }
}

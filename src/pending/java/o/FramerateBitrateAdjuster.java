package o;

public final class FramerateBitrateAdjuster {
    public final PrimaryItem[] firstItems;
    public final SecondaryItem[] secondItems;
    public final ResultInfo natural;
    public final Object tag;
    public final int count;
    
    public FramerateBitrateAdjuster(final PrimaryItem[] first, final SecondaryItem[] second, final ResultInfo natural, final Object tag) {
        this.firstItems = first;
        this.secondItems = (SecondaryItem[])second.clone();
        this.natural = natural;
        this.tag = tag;
        this.count = this.firstItems.length;
    }
    
    // True when both entries at the given index equal those of the other instance.
    public final boolean matchesAt(final FramerateBitrateAdjuster framerateBitrateAdjuster, final int index) {
        return framerateBitrateAdjuster != null && EqualityHelper.areEqual(this.firstItems[index], framerateBitrateAdjuster.firstItems[index]) && EqualityHelper.areEqual(this.secondItems[index], framerateBitrateAdjuster.secondItems[index]);
    }
}

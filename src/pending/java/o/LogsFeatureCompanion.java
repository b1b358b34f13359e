/*
 * A composite source that wraps one delegate RowInfo and forwards its item, single flag, initial
 * Removed value, and part creation and release to it. Child part ids, indexes and times pass
 * through unchanged, except that subclasses can remap part ids through mapDelegatePartId. A
 * refreshed child's Removed value goes to attachRemoved, which by default calls refreshRemoved.
 * Preparation runs the superclass prepare first and then onPrepareDelegate, which by default
 * registers the delegate as a child with a null id.
 */
package o;

public abstract class LogsFeatureCompanion extends CompositeSource {
    public final RowInfo delegate;

    @Override
    protected final RowInfo.PartId mapChildPartId(Object childId, RowInfo.PartId id) {
        return mapDelegatePartId(id);
    }

    protected RowInfo.PartId mapDelegatePartId(RowInfo.PartId id) {
        return id;
    }

    @Override
    protected final void onChildRefreshed(Object childId, RowInfo child, Removed removed) {
        attachRemoved(removed);
    }

    protected void attachRemoved(Removed removed) {
        refreshRemoved(removed);
    }

    @Override
    protected final int mapChildIndex(Object childId, int index) {
        return index;
    }

    @Override
    public final boolean isSingle() {
        return this.delegate.isSingle();
    }

    public LogsFeatureCompanion(RowInfo rowInfo) {
        this.delegate = rowInfo;
    }

    @Override
    protected final void prepare(PrepareListener listener) {
        super.prepare(listener);
        onPrepareDelegate();
    }

    @Override
    protected final long mapChildTime(Object childId, long time) {
        return time;
    }

    @Override
    public final Removed getInitialRemoved() {
        return this.delegate.getInitialRemoved();
    }

    @Override
    public final SourceItem getItem() {
        return this.delegate.getItem();
    }

    @Override
    public SourcePart createPart(RowInfo.PartId id, PartAllocator allocator, long startTime) {
        return this.delegate.createPart(id, allocator, startTime);
    }

    @Override
    public void releasePart(SourcePart part) {
        this.delegate.releasePart(part);
    }

    /**
     * Final counterpart of onPrepareDelegate, so an override of that hook can still register the
     * delegate.
     */
    protected final void prepareDelegate() {
        prepareChild(null, this.delegate);
    }

    protected void onPrepareDelegate() {
        prepareChild(null, this.delegate);
    }
}

/*
 * Forwards each overridden Base method unchanged to a wrapped Base that is fixed at construction.
 * Six of the forwarders are final, while readEvent, readBlock, indexOf and getObject stay open so
 * subclasses can replace only those.
 */
package o;

public abstract class DelegatingBase extends Base {
    public final Base delegate;

    public DelegatingBase(Base base) {
        delegate = base;
    }

    @Override
    public final int getFlags() {
        return delegate.getFlags();
    }

    @Override
    public final int getValue(int i, int i2, boolean z) {
        return delegate.getValue(i, i2, z);
    }

    @Override
    public final int getRange(int i, int i2, boolean z) {
        return delegate.getRange(i, i2, z);
    }

    @Override
    public final int getCount(boolean z) {
        return delegate.getCount(z);
    }

    @Override
    public final int getMode(boolean z) {
        return delegate.getMode(z);
    }

    @Override
    public Event readEvent(int i, Event event, long j) {
        return delegate.readEvent(i, event, j);
    }

    @Override
    public final int getIndex() {
        return delegate.getIndex();
    }

    @Override
    public Block readBlock(int i, Block block, boolean z) {
        return delegate.readBlock(i, block, z);
    }

    @Override
    public int indexOf(Object obj) {
        return delegate.indexOf(obj);
    }

    @Override
    public Object getObject(int i) {
        return delegate.getObject(i);
    }
}

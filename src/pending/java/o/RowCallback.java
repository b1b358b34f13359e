/*
 * Refreshes the target container's rowRefresher on every row removal, ignoring which row was
 * removed and how.
 */
package o;

public final class RowCallback implements RowInfo.Listener
{
    public final RowContainer target;
    
    @Override
    public final void onRowRemoved(final RowInfo rowInfo, final Removed removed) {
        this.target.rowRefresher.refresh();
    }
    
    public RowCallback(final RowContainer target) {
        this.target = target;
    }
}

/*
 * Callback contract for reporting that a ComponentItem at a position changed, with a default flag,
 * or was removed.
 */
package o;

public interface ComponentListener {
    public void onItemChanged(ComponentItem item, int index, boolean isDefault);

    public void onItemRemoved(ComponentItem item, int index);


}

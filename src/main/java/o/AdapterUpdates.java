/*
 * Callback contract that reports item changes, insertions, moves and removals by position and
 * count.
 */
package o;

public interface AdapterUpdates {
    void onChanged(int position, int count, Object payload);

    void onInserted(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onRemoved(int position, int count);
}

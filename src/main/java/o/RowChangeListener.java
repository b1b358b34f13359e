/*
 * Receives notices of rows changed, inserted or removed, each given as two ints.
 */
package o;

public interface RowChangeListener {
    void onRowsChanged(int i, int i2);

    void onRowsInserted(int i, int i2);

    void onRowsRemoved(int i, int i2);
}

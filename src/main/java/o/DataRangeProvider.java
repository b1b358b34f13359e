/*
 * Single-method interface for a source that reports a DataRange.
 */
package o;

public interface DataRangeProvider<T> {
    DataRange getRange();
}

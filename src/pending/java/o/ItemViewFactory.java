/*
 * Creates a MeasuredItem for an index and key from the given measurements.
 */
package o;

import java.util.List;

public interface ItemViewFactory {
   MeasuredItem create(int index, Object key, List<? extends ItemMeasurement> measurements);
}

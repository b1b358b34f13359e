/*
 * Holds a mutable list of recorded items together with a long offset, both set when constructed.
 */
package app;

import java.util.ArrayList;

final class OffsetDefaults {
    final java.util.List<RecordedItem> items;
    long offset;

    public OffsetDefaults() {
        OffsetMath.Clock clock = OffsetMath.CLOCK;
        this.offset = ((OffsetMath.Clock) null).now();
        this.items = new ArrayList();
    }
}

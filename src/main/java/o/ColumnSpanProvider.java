/*
 * Maps count i to a span list: four and five get fixed lists, six up to limit minus one get
 * UNDER_LIMIT, and limit or more get AT_OR_OVER_LIMIT.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ColumnSpanProvider extends ColumnSpanSource {
    public ColumnSpanProvider(Context context) {
        super(context);
    }

    @Override
    public final List<ColumnSpan> getColumnSpans(int i, int limit) {
        if (i < 4) {
            // Returns an empty list with capacity i; a negative i throws.
            return new ArrayList<ColumnSpan>(i);
        } else if (i == 4) {
            return ColumnSpanLists.FOR_FOUR;
        } else if (i == 5) {
            return ColumnSpanLists.FOR_FIVE;
        } else if (i < 6 || i >= limit) {
            return ColumnSpanLists.AT_OR_OVER_LIMIT;
        } else {
            return ColumnSpanLists.UNDER_LIMIT;
        }
    }
}

package o;

import java.util.Collections;
import java.util.List;

/** The column-span lists ColumnSpanProvider chooses from by count; none holds a span here. */
public final class ColumnSpanLists {
    public static final List<ColumnSpan> FOR_FOUR = Collections.emptyList();
    public static final List<ColumnSpan> FOR_FIVE = Collections.emptyList();
    public static final List<ColumnSpan> AT_OR_OVER_LIMIT = Collections.emptyList();
    public static final List<ColumnSpan> UNDER_LIMIT = Collections.emptyList();

    private ColumnSpanLists() {
    }
}

package o;

import android.content.Context;
import java.util.List;

/** Gives the column spans for a count, read in a context. */
public abstract class ColumnSpanSource {
    protected final Context context;

    public ColumnSpanSource(Context context) {
        this.context = context;
    }

    public abstract List<ColumnSpan> getColumnSpans(int i, int limit);
}

package o;

import android.content.Context;
import java.util.List;

/** Gives the column spans for a count, read in a context (a mangled name of the first commit's). */
public abstract class InstantiationError {
    protected final Context context;

    public InstantiationError(Context context) {
        this.context = context;
    }

    public abstract List<ColumnSpan> getColumnSpans(int i, int limit);
}

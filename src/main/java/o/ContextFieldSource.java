package o;

import android.content.Context;
import java.util.List;

/** Gives the fields for a count, read in a context. */
public abstract class ContextFieldSource {
    protected final Context context;

    public ContextFieldSource(Context context) {
        this.context = context;
    }

    public abstract List<FieldEntry> getFields(int n, int n2);
}

package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ColumnSpanProvider extends InstantiationError {
    public ColumnSpanProvider(Context context) {
        super(context);
    }

    @Override
    public final List<getField> getColumnSpans(int i, int limit) {
        // Below 4 the result is a new empty list with capacity i; a negative i makes ArrayList
        // throw IllegalArgumentException.
        if (i < 4) {
            return new ArrayList<getField>(i);
        } else if (i == 4) {
            return identifier.BuiltInFictitiousFunctionClassFactory;
        } else if (i == 5) {
            return identifier.native_onBookmarkMouseUpEvent;
        } else if (i < 6 || i >= limit) {
            return identifier.effectTypeIsVoIP;
        } else {
            return identifier.ProtoBufTypeBuilder;
        }
    }
}

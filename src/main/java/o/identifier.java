package o;

import java.util.Collections;
import java.util.List;

/** The column-span lists ColumnSpanProvider chooses from by count; none holds a span here (a mangled name of the first commit's). */
public final class identifier {
    public static final List<ColumnSpan> BuiltInFictitiousFunctionClassFactory = Collections.emptyList();
    public static final List<ColumnSpan> native_onBookmarkMouseUpEvent = Collections.emptyList();
    public static final List<ColumnSpan> effectTypeIsVoIP = Collections.emptyList();
    public static final List<ColumnSpan> ProtoBufTypeBuilder = Collections.emptyList();

    private identifier() {
    }
}

package o;

import java.util.Collections;
import java.util.List;

/** The column-span lists ColumnSpanProvider chooses from by count; none holds a span here (a mangled name of the first commit's). */
public final class identifier {
    public static final List<getField> BuiltInFictitiousFunctionClassFactory = Collections.emptyList();
    public static final List<getField> native_onBookmarkMouseUpEvent = Collections.emptyList();
    public static final List<getField> effectTypeIsVoIP = Collections.emptyList();
    public static final List<getField> ProtoBufTypeBuilder = Collections.emptyList();

    private identifier() {
    }
}

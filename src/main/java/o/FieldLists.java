package o;

import java.util.Collections;
import java.util.List;

/** The field lists FieldListProvider chooses from by count; none holds a field here. */
public final class FieldLists {
    public static final List<FieldEntry> FIELDS_4 = Collections.emptyList();
    public static final List<FieldEntry> FIELDS_5 = Collections.emptyList();
    public static final List<FieldEntry> FIELDS_6 = Collections.emptyList();
    public static final List<FieldEntry> FIELDS_7_TO_8 = Collections.emptyList();
    public static final List<FieldEntry> DEFAULT_FIELDS = Collections.emptyList();

    private FieldLists() {
    }
}

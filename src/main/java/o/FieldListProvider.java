/*
 * Maps the first argument to one of five fixed FieldLists lists and ignores the second argument.
 */
package o;

import android.content.Context;

import java.util.List;

public final class FieldListProvider extends ContextFieldSource {
    @Override
    public final List<FieldEntry> getFields(final int n, final int n2) {
        if (n == 4) {
            return FieldLists.FIELDS_4;
        }
        if (n == 5) {
            return FieldLists.FIELDS_5;
        }
        if (n == 6) {
            return FieldLists.FIELDS_6;
        }
        // 7 and 8 share one list. Everything else not matched above goes to DEFAULT_FIELDS,
        // including 3 and below, negatives, and 9 and up; for example n=9 returns DEFAULT_FIELDS.
        if (n >= 7 && n < 9) {
            return FieldLists.FIELDS_7_TO_8;
        }
        return FieldLists.DEFAULT_FIELDS;
    }

    public FieldListProvider(final Context context) {
        super(context);
    }
}

package o;

import o.zbue;
import o.zbvy;

public final class FilterableListRecyclerAdapter extends zbue implements zbvy {
    private FilterableListRecyclerAdapter() {
        super(FieldTypeCollection.DEFAULT_INSTANCE);
    }

    /**
     * The byte parameter is unused; it only allows construction outside the private no-argument
     * constructor.
     */
    FilterableListRecyclerAdapter(byte b) {
        super(FieldTypeCollection.DEFAULT_INSTANCE);
    }
}

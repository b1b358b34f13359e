package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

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

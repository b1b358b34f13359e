package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by FilterableListRecyclerAdapter.
 */
public final class FieldTypeCollection extends zbuk<FieldTypeCollection, FilterableListRecyclerAdapter> implements zbvy {
    static final FieldTypeCollection DEFAULT_INSTANCE = new FieldTypeCollection();

    static {
        zbuk.zbD(FieldTypeCollection.class, DEFAULT_INSTANCE);
    }

    private FieldTypeCollection() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FieldTypeCollection();
            case 4:
                return new FilterableListRecyclerAdapter((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

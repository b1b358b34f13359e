package o;


public final class DefaultValueDeserializer extends zbue implements zbvy {
    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    DefaultValueDeserializer(byte b) {
        this();
    }

    private DefaultValueDeserializer() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}

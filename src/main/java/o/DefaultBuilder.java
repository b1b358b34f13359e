package o;


public final class DefaultBuilder extends zbue implements zbvy  {
    private DefaultBuilder() {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }

    /**
     * The unused byte only sets this constructor apart from the private one.
     */
    DefaultBuilder(byte unused) {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }
}

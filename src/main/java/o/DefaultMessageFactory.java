package o;


/**
 * The byte parameter of the second constructor is ignored; it only delegates to the private one.
 */
public final class DefaultMessageFactory extends zbue implements zbvy {
    private DefaultMessageFactory() {
        super(DefaultMessageFactoryProto.DEFAULT_INSTANCE);
    }

    DefaultMessageFactory(byte kAction) {
        this();
    }
}

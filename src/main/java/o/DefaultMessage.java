package o;


/**
 * The byte parameter of the second constructor is ignored; it only delegates to the private one.
 */
public final class DefaultMessage extends zbue implements zbvy {
    private DefaultMessage() {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }

    DefaultMessage(byte kAction) {
        this();
    }
}

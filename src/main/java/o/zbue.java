package o;

/**
 * Builder base of the text-recognition protobuf-lite runtime: it edits a copy of the message {@link #zba} and hands
 * it out from {@link #zbi}; the first change after that works on a fresh copy.
 */
public abstract class zbue<MessageType, BuilderType> implements zbvy {
    private final zbuk messageDefault;
    protected zbuk zba;
    private boolean built;

    protected zbue(zbuk messageDefault) {
        this.messageDefault = messageDefault;
        this.zba = (zbuk) messageDefault.zbb(4, null, null);
    }

    /** Makes {@link #zba} safe to change: a message already handed out is copied first. */
    protected final void zbn() {
        if (built) {
            zbuk copy = (zbuk) messageDefault.zbb(4, null, null);
            zbuk.copyFields(zba, copy);
            zba = copy;
            built = false;
        }
    }

    /** The built message. */
    @SuppressWarnings("unchecked")
    public final MessageType zbi() {
        built = true;
        return (MessageType) zba;
    }
}

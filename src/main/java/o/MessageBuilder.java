package o;


public final class MessageBuilder extends zbue implements zbvy {
    private MessageBuilder() {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }

    MessageBuilder(byte unused) {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }
}

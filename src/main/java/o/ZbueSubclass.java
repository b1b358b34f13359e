package o;


public final class ZbueSubclass extends zbue implements zbvy {
    private ZbueSubclass() {
        // Every instance starts from TextProtoMessage.DEFAULT_INSTANCE.
        super(TextProtoMessage.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ZbueSubclass(byte b) {
        this();
    }
}

package o;


public final class Protobuf extends zbue implements zbvy {
    private Protobuf() {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }

    Protobuf(byte b) {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }
}

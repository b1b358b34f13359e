/*
 * Builder seeded with ProtoMessage's default instance. The byte-taking constructor just delegates
 * to the private one.
 */
package o;


public final class ProtoMessageTextBuilder extends zbue implements zbvy {
    ProtoMessageTextBuilder(byte b) {
        this();
    }

    private ProtoMessageTextBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}

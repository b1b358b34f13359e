/*
 * Holds a message with an int, a boolean and a string field, and answers numbered requests through
 * zbb with the shared default instance, a new builder, a new empty instance, a message-info object
 * built by zbuk.zbA, or a fixed byte. The static block registers the default instance with
 * zbuk.zbD when the class loads, so it exists before any zbb call returns it.
 */
package o;


public final class BundledTextProtoMessage extends zbuk implements zbvy
{
    static final BundledTextProtoMessage defaultInstance;
    // Field names are resolved reflectively by the protobuf runtime.
    private int zbd;
    private boolean zbe;
    private String zbf;
    
    private BundledTextProtoMessage() {
        super();
        // Starting the string field at an empty string means a new instance never holds null
        // there.
        this.zbf = "";
    }
    
    @Override
    public final Object zbb(final int n, final Object o, final Object o2) {
        // The request number is shifted down by one before matching, so request 1 hits case 0 and
        // any unlisted number returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return BundledTextProtoMessage.defaultInstance;
            }
            case 4: {
                return new BundledTextProtoBuilder((byte)0);
            }
            case 3: {
                return new BundledTextProtoMessage();
            }
            case 2: {
                return zbuk.zbA(BundledTextProtoMessage.defaultInstance, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        zbuk.zbD(BundledTextProtoMessage.class, defaultInstance = new BundledTextProtoMessage());
    }
}

/*
 * Holds a name and a value string, both starting empty. One shared default instance is created and
 * registered with zzec.zzS when the class loads. zzg answers requests chosen by an integer code.
 */
package o;


public final class NameValueMessage extends zzec implements zzfm {
    static final NameValueMessage DEFAULT_INSTANCE;
    private int bitField;
    private byte memoizedIsInitialized = 2;
    public String name = "";
    public String value = "";

    private NameValueMessage() {
    }

    @Override
    public final Object zzg(int classNum, Object arg1, Object arg2) {
        // Codes 1, 3, 4, 5 and 6 return, in order, the memoized flag, zzR's result for the default
        // instance, a new message, a new builder and the default instance. Any other code stores 1
        // in the flag when arg1 is non-null and 0 otherwise, and returns null. The flag starts at
        // 2 until such a store.
        switch (classNum - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NameValueMessage();
            case 4:
                return new NameValueMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte b;
                if (arg1 != null) {
                    b = (byte) 1;
                } else {
                    b = (byte) 0;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }

    public static NameValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        NameValueMessage instance = new NameValueMessage();
        DEFAULT_INSTANCE = instance;
        zzec.zzS(NameValueMessage.class, instance);
    }
}

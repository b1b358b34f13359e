/*
 * Registers one shared default instance when the class loads and answers numbered requests through
 * zzg.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ClassInfoMessageBuilder.
 */
public final class ClassInfoMessage extends zzec<ClassInfoMessage, ClassInfoMessageBuilder> implements zzfm {
    static final ClassInfoMessage DEFAULT_INSTANCE = new ClassInfoMessage();

    static {
        zzec.zzS(ClassInfoMessage.class, DEFAULT_INSTANCE);
    }

    private ClassInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Cases are method minus one: 1 gives byte 1, 3 zzR's result, 4 a new message, 5 a new
        // builder, 6 the default; 2 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ClassInfoMessage();
            case 4:
                return new ClassInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Registers one shared default instance with zzec when the class loads, then answers zzec's
 * numbered zzg requests with that instance, a new message or a new builder.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by TableMessageBuilder.
 */
public final class TableMessage extends zzec<TableMessage, TableMessageBuilder> implements zzfm {
    static final TableMessage DEFAULT_INSTANCE = new TableMessage();

    static {
        zzec.zzS(TableMessage.class, DEFAULT_INSTANCE);
    }

    private TableMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // The request number is shifted down by one, so method 4 reaches case 3 and returns a new
        // TableMessage; a number with no case, such as 2, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TableMessage();
            case 4:
                return new TableMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

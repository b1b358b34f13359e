/*
 * Holds one list field, devices, which starts as zzO's result and is written by index through the
 * static setter.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ItemListMessageBuilder.
 */
public final class BarcodeItemListMessage extends zzec<BarcodeItemListMessage, ItemListMessageBuilder> implements zzfm {
    static final BarcodeItemListMessage DEFAULT_INSTANCE = new BarcodeItemListMessage();

    static {
        zzec.zzS(BarcodeItemListMessage.class, DEFAULT_INSTANCE);
    }
    zzek devices = zzO();

    static void access$4900(BarcodeItemListMessage message, int index, BarcodeItemMessage device) {
        // Unless zzc reports true for the current list, the list is first replaced by what zzP
        // returns for it, so the set lands on that list.
        if (!message.devices.zzc()) {
            message.devices = zzP(message.devices);
        }
        message.devices.set(index, device);
    }

    private BarcodeItemListMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Shifted by one: 1 answers the byte 1, 4 a new message, 5 an ItemListMessageBuilder, 6
        // DEFAULT_INSTANCE; 2 or any code above 6 gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BarcodeItemListMessage();
            case 4:
                return new ItemListMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Builds a barcode item list message, setting items by index on the message it wraps.
 */
package o;


public final class ItemListMessageBuilder extends zzdw implements zzfm {
    private ItemListMessageBuilder() {
        super(BarcodeItemListMessage.DEFAULT_INSTANCE);
    }

    public final ItemListMessageBuilder setItem(int index, BarcodeItemMessage item) {
        // When zzb is set, zzo runs and the flag clears before writing, so later writes skip it.
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeItemListMessage.access$4900((BarcodeItemListMessage) this.zza, index, item);
        return this;
    }

    ItemListMessageBuilder(byte b) {
        super(BarcodeItemListMessage.DEFAULT_INSTANCE);
    }
}

package o;


public final class ItemListMessageBuilder extends zzdw implements zzfm {
    private ItemListMessageBuilder() {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }

    public final ItemListMessageBuilder setItem(int index, AutoValue_CrashlyticsReport_Session_Event_Device1 item) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        dispatchOnGlobalLayout.access$4900((dispatchOnGlobalLayout) this.zza, index, item);
        return this;
    }

    ItemListMessageBuilder(byte b) {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }
}

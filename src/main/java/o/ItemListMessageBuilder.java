package o;


public final class ItemListMessageBuilder extends zzdw implements zzfm {
    private ItemListMessageBuilder() {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }

    public final ItemListMessageBuilder setDevice(int index, AutoValue_CrashlyticsReport_Session_Event_Device1 device) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        dispatchOnGlobalLayout.access$4900((dispatchOnGlobalLayout) this.zza, index, device);
        return this;
    }

    ItemListMessageBuilder(byte b) {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }
}

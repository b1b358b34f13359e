package o;


public final class shortTime extends zzdw implements zzfm {
    private shortTime() {
        super(BarcodeItemListMessage.DEFAULT_INSTANCE);
    }

    public final shortTime setDevice(int index, AutoValue_CrashlyticsReport_Session_Event_Device1 device) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeItemListMessage.access$4900((BarcodeItemListMessage) this.zza, index, device);
        return this;
    }

    shortTime(byte b) {
        super(BarcodeItemListMessage.DEFAULT_INSTANCE);
    }
}

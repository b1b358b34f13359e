package o;


public final class shortTime extends zzdw implements zzfm {
    private shortTime() {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }

    public final shortTime setDevice(int index, AutoValue_CrashlyticsReport_Session_Event_Device1 device) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        dispatchOnGlobalLayout.access$4900((dispatchOnGlobalLayout) this.zza, index, device);
        return this;
    }

    shortTime(byte b) {
        super(dispatchOnGlobalLayout.DEFAULT_INSTANCE);
    }
}

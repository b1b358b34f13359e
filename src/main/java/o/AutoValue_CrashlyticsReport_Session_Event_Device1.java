package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime).
 */
public final class AutoValue_CrashlyticsReport_Session_Event_Device1 extends zzec<AutoValue_CrashlyticsReport_Session_Event_Device1, Object> implements zzfm {
    static final AutoValue_CrashlyticsReport_Session_Event_Device1 DEFAULT_INSTANCE = new AutoValue_CrashlyticsReport_Session_Event_Device1();

    static {
        zzec.zzS(AutoValue_CrashlyticsReport_Session_Event_Device1.class, DEFAULT_INSTANCE);
    }

    private AutoValue_CrashlyticsReport_Session_Event_Device1() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AutoValue_CrashlyticsReport_Session_Event_Device1();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TelemetryDebugEventDd.
 */
public final class DownstreamExceptionContext extends zbuk<DownstreamExceptionContext, TelemetryDebugEventDd> implements zbvy {
    static final DownstreamExceptionContext DEFAULT_INSTANCE = new DownstreamExceptionContext();

    static {
        zbuk.zbD(DownstreamExceptionContext.class, DEFAULT_INSTANCE);
    }

    private DownstreamExceptionContext() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DownstreamExceptionContext();
            case 4:
                return new TelemetryDebugEventDd((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

package o;

import o.zbuk;
import o.zbut;
import o.zbvy;

public final class TelemetryDebugEventAction extends zbuk implements zbvy {
    @SuppressWarnings("all")
    static final TelemetryDebugEventAction DEFAULT_INSTANCE = new TelemetryDebugEventAction();
    private int bitField;
    private long  timestamp;
    private zbut entries = zby();

    private TelemetryDebugEventAction() {}
    static {
        zbD(TelemetryDebugEventAction.class, DEFAULT_INSTANCE);
    }


    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new TelemetryDebugEventAction();
            }
            case 4: {
                return new LongNode((byte)0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}

/*
 * A message type with stage and version fields whose shared default instance is created and
 * registered with the zbuk base class when the class loads; zbb answers the base class's requests
 * by operation code with a constant byte, message info, new instances, builders or the default
 * instance.
 */
package app;

import o.zbuk;
import o.zbvy;

public final class VersionStageMessage extends zbuk<VersionStageMessage, VersionStageMessageBuilder> implements zbvy {
    public static final VersionStageMessage DEFAULT_INSTANCE;
    private boolean initialized;
    /**
     * Every new instance, including the default one, starts with stage 1.
     */
    int stage = 1;
    int version;

    private VersionStageMessage() {
    }

    // Protobuf-lite dispatch on the requested operation, offset by one.
    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Shifting down by one means that i = 4 gives i2 = 3 and returns a fresh message, while an
        // unmatched value such as i2 = 1 falls through to null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", StageVerifier.INSTANCE, ""});
        }
        if (i2 == 3) {
            return new VersionStageMessage();
        }
        if (i2 == 4) {
            return new VersionStageMessageBuilder((byte) 0);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        VersionStageMessage defaultInstance = new VersionStageMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zbuk.zbD(VersionStageMessage.class, defaultInstance);
    }
}

package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for VersionStageMessage.
 */
public final class VersionStageMessageBuilder extends zbue<VersionStageMessage, VersionStageMessageBuilder> implements zbvy {
    VersionStageMessageBuilder(byte unused) {
        super(VersionStageMessage.DEFAULT_INSTANCE);
    }
}

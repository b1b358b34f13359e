package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for SettingMessage.
 */
public final class SettingMessageBuilder extends zbue implements zbvy {
    SettingMessageBuilder(byte unused) {
        super(SettingMessage.DEFAULT_INSTANCE);
    }
}

package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for RequestMessage.
 */
public final class RequestMessageBuilder extends zbue implements zbvy {
    RequestMessageBuilder(byte unused) {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}

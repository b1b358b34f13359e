package common;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for NativePattern.
 */
public final class NativePatternBuilder extends zbue implements zbvy {
    NativePatternBuilder(byte unused) {
        super(NativePattern.defaultInstance);
    }
}

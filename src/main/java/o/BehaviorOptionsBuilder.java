package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for BehaviorOptions.
 */
public final class BehaviorOptionsBuilder extends zbue<BehaviorOptions, BehaviorOptionsBuilder> implements zbvy {
    BehaviorOptionsBuilder(byte unused) {
        super(BehaviorOptions.DEFAULT_INSTANCE);
    }
}

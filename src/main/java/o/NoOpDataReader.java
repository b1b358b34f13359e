package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for DeadlineEvent.
 */
public final class NoOpDataReader extends zbue implements zbvy {
    NoOpDataReader(byte unused) {
        super(DeadlineEvent.DEFAULT_INSTANCE);
    }
}

package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for WindowInsetsAnimationBounds.
 */
public final class WindowInsetsAnimationBoundsBuilder extends zbue implements zbvy {
    WindowInsetsAnimationBoundsBuilder(byte unused) {
        super(WindowInsetsAnimationBounds.defaultInstance);
    }
}

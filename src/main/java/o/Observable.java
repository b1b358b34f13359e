package o;

/**
 * Observable by listeners of type V, and enabled or not (DefaultFlagTarget).
 */
public interface Observable<V> {
    boolean isEnabled();
}

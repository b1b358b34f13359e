/*
 * An Observable specialization whose isEnabled reports false unless an implementer overrides it.
 */
package o;

public interface DefaultFlagTarget<V extends Listener> extends Observable<V> {
    @Override
    default boolean isEnabled() {
        return false;
    }
}

/*
 * Stateless marker state: every instance equals every other one and hashes to the class's hash, so
 * INSTANCE and freshly constructed instances are interchangeable.
 */
package o;

public final class PushTokenDeletion extends BaseState {
    public static final PushTokenDeletion INSTANCE = new PushTokenDeletion();

    @Deprecated
    public PushTokenDeletion() {
    }

    @Override
    public final int hashCode() {
        return PushTokenDeletion.class.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PushTokenDeletion);
    }
}

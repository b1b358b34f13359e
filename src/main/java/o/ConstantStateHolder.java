/*
 * StateHolder whose get always returns the same boolean, boxed as an Object.
 */
package o;

final class ConstantStateHolder implements StateHolder {
    private final boolean value;

    public ConstantStateHolder(boolean value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}

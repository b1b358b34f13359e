/*
 * Map key that wraps an IBinder, so two keys are equal, and hash the same, exactly when their
 * binders are equal.
 */
package o;

import android.os.IBinder;

class BinderKey implements Key {
    private final IBinder binder;

    BinderKey(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof BinderKey) && ((BinderKey) obj).binder.equals(this.binder);
    }

    @Override
    public int hashCode() {
        return this.binder.hashCode();
    }
}

/*
 * Immutable CameraX state error holding an error code and an optional cause. equals accepts any
 * CameraState.StateError, not only this class. It compares the code first, then the cause with
 * null-safe equals.
 */
package o;

import androidx.camera.core.CameraState;

public final class StateError extends CameraState.StateError {
    private final int code;
    private final Throwable cause;

    public StateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("StateError{code=");
        sb.append(this.code);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraState.StateError) {
            CameraState.StateError other = (CameraState.StateError) obj;
            if (this.code != other.getCode()) {
                return false;
            }
            Throwable th = this.cause;
            if (th == null ? other.getCause() == null : th.equals(other.getCause())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.code;
        Throwable th = this.cause;
        // Matches equals: equal code and cause give equal hashes. A null cause adds 0, so code 3
        // without a cause hashes to (3 ^ 1000003) * 1000003.
        return ((i ^ 1000003) * 1000003) ^ (th == null ? 0 : th.hashCode());
    }
}

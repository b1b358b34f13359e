/*
 * Immutable value pair of a camera state type and an optional error, used through the CameraState
 * API. The type is required and the error may be null, and equals and hashCode both treat a null
 * error as its own value so that they stay consistent with each other.
 */
package app;

import androidx.camera.core.CameraState;

public final class CameraStateImpl extends CameraState {
    private final CameraState.Type type;
    private final CameraState.StateError error;

    /**
     * A null type is rejected with NullPointerException, while a null error is stored as given and
     * means the state carries no error.
     */
    public CameraStateImpl(CameraState.Type type, CameraState.StateError error) {
        if (type != null) {
            this.type = type;
            this.error = error;
            return;
        }
        throw new NullPointerException("Null type");
    }

    @Override
    public final CameraState.Type getType() {
        return this.type;
    }

    @Override
    public final CameraState.StateError getError() {
        return this.error;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraState{type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Matches any CameraState, not only this class, by reading the other side through its getters;
     * two null errors count as equal.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CameraState) {
            CameraState state = (CameraState)object;
            if (this.type.equals(state.getType())) {
                CameraState.StateError stateError = this.error;
                if (stateError == null) {
                    if (state.getError() == null) return true;
                } else if (stateError.equals(state.getError())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With a null error the second term is 0, so the result is just (typeHash ^ 1000003) *
     * 1000003, with overflow wrapping silently.
     */
    public final int hashCode() {
        int n = this.type.hashCode();
        CameraState.StateError stateError = this.error;
        int n2 = stateError == null ? 0 : stateError.hashCode();
        return (n ^ 1000003) * 1000003 ^ n2;
    }
}

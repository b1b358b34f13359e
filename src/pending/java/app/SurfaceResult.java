/*
 * Immutable value holding a result code and a non-null Surface, with value-based equality and
 * hashing.
 */
package app;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceResult extends SurfaceRequest.Result {
    private final int resultCode;
    private final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        super();
        this.resultCode = resultCode;
        // A null surface is rejected here, so equals, hashCode and toString can use it without
        // null checks.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        } else {
            this.surface = surface;
            return;
        }
    }

    @Override // androidx.camera.core.SurfaceRequest$Result
    public int getResultCode() {
        return this.resultCode;
    }

    @Override // androidx.camera.core.SurfaceRequest$Result
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public String toString() {
        String text = "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Matches any SurfaceRequest.Result through its getters, not just this class, so equal
        // results from other implementations compare equal.
        if ((other instanceof SurfaceRequest.Result)) {
            SurfaceRequest.Result result = (SurfaceRequest.Result) other;
            if (this.resultCode == result.getResultCode() && this.surface.equals(result.getSurface())) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Example: resultCode 1 gives 1 ^ 1000003 = 1000002. That is multiplied by 1000003,
        // wrapping on int overflow, and then XORed with the surface hash.
        return (this.resultCode ^ 1000003) * 1000003 ^ this.surface.hashCode();
    }
}

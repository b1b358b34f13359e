/*
 * Describes an output surface with its width and height. Rotation is always 0, because the only
 * constructor path sets it that way. Equality requires the same dimensions and rotation plus equal
 * surfaces, and the hash folds the surface hash, width, height and rotation together with
 * multiplier 31.
 */
package app;

import android.view.Surface;

public final class SurfaceSpec {
    public final Surface surface;
    public final int height;
    public final int width;
    public final int rotation;

    public SurfaceSpec(Surface surface, int width, int height) {
        this(surface, width, height, (byte) 0);
    }

    private SurfaceSpec(Surface surface, int width, int height, byte b) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.rotation = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurfaceSpec)) {
            return false;
        }
        SurfaceSpec other = (SurfaceSpec) obj;
        return this.width == other.width && this.height == other.height && this.rotation == other.rotation && this.surface.equals(other.surface);
    }

    public final int hashCode() {
        return (((((this.surface.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.rotation;
    }
}

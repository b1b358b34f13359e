/*
 * Wraps a Surface that already exists as a CameraX deferrable surface, so every request for it
 * gets a future that is already complete with that same surface.
 */
package o;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferrableSurfaceImpl extends DeferrableSurface {
    private Surface surface;

    public DeferrableSurfaceImpl(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(this.surface);
    }
}

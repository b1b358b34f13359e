package o;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceImpl extends DeferrableSurface {
    private Surface surface;

    @Override
    public final ResultFuture<Surface> provideSurface() {
        return FutureUtils.immediateFuture(this.surface);
    }
}

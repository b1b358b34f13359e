/*
 * Presents a single capture-session API and forwards every call unchanged to a Delegate chosen
 * when the Builder is constructed. The Builder runs three flag checks over its two CompatFlags; if
 * any check reports it is required, build creates a FallbackCaptureSession, otherwise a
 * DefaultCaptureSession. Both receive the same registry, executor, scheduler and handler. The
 * choice is fixed per Builder, so every wrapper it builds uses the same kind of session.
 */
package o;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CaptureSessionWrapper
{
    private final Delegate delegate;
    
    /**
     * Package-private, so code outside this package obtains instances through Builder.build.
     */
    CaptureSessionWrapper(final Delegate delegate) {
        this.delegate = delegate;
    }
    
    public final FutureResult<Void> createCaptureSession(final CameraDevice cameraDevice, final SessionConfig sessionConfig, final List<DeferrableSurface> list) {
        return this.delegate.createCaptureSession(cameraDevice, sessionConfig, list);
    }
    
    public final SessionConfig createCaptureRequest(final int sessionType, final List<OutputConfig> list, final CaptureSessionCallback.StateCallback stateCallback) {
        return this.delegate.createCaptureRequest(sessionType, list, stateCallback);
    }
    
    public final FutureResult<List<Surface>> getOutputSurfaces(final List<DeferrableSurface> list, final long timeout) {
        return this.delegate.getOutputSurfaces(list, timeout);
    }
    
    public final boolean isReleased() {
        return this.delegate.isReleased();
    }
    
    public final Executor getExecutor() {
        return this.delegate.getExecutor();
    }
    
    public static final class Builder
    {
        private final Executor executor;
        private final Handler handler;
        private final SessionRegistry delegate;
        private final ScheduledExecutorService scheduler;
        private final CompatFlags primary;
        private final CompatFlags secondary;
        private final boolean useFallback;
        
        public Builder(final Executor executor, final ScheduledExecutorService scheduler, final Handler handler, final SessionRegistry delegate, final CompatFlags primary, final CompatFlags secondary) {
            this.executor = executor;
            this.scheduler = scheduler;
            this.handler = handler;
            this.delegate = delegate;
            this.primary = primary;
            this.secondary = secondary;
            // The checks short-circuit: once one reports it is required, the remaining checks are
            // not created.
            this.useFallback = (new CombinedFlagCheck(primary, secondary).isRequired() || new PrimaryFlagCheck(primary).isRequired() || new SecondaryFlagCheck(secondary).isRequired());
        }
        
        public final CaptureSessionWrapper build() {
            DefaultCaptureSession session;
            if (this.useFallback) {
                // Only the fallback session receives the two flag sets; it is assigned to a
                // DefaultCaptureSession variable, so it is a subclass of it.
                session = new FallbackCaptureSession(this.primary, this.secondary, this.delegate, this.executor, this.scheduler, this.handler);
            }
            else {
                session = new DefaultCaptureSession(this.delegate, this.executor, this.scheduler, this.handler);
            }
            return new CaptureSessionWrapper(session);
        }
    }
    
    /**
     * Implemented by the session classes; each wrapper method maps one-to-one onto a method here.
     */
    interface Delegate
    {
        SessionConfig createCaptureRequest(final int p0, final List<OutputConfig> p1, final CaptureSessionCallback.StateCallback p2);
        
        FutureResult<List<Surface>> getOutputSurfaces(final List<DeferrableSurface> p0, final long p1);
        
        FutureResult<Void> createCaptureSession(final CameraDevice p0, final SessionConfig p1, final List<DeferrableSurface> p2);
        
        boolean isReleased();
        
        Executor getExecutor();
    }
}

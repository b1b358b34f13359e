/*
 * Contract for a surface-backed render target exposing its size, rotation and format, with prepare
 * and release lifecycle calls and listeners notified of state changes on a given executor.
 */
package o;

import android.view.Surface;

public interface RenderTarget {

    /**
     * Listener that gets notified of RenderTarget state changes.
     */
    public interface Listener {

        void onChanged(RenderTarget target);

    }

    RenderTargetSet getListeners();

    void addListener(Listener listener, java.util.concurrent.Executor executor);

    RenderTargetSet getPending();

    Surface getSurface();

    int getWidth();

    int getHeight();

    int getRotation();

    int getFormat();

    void prepare();

    void release();

}

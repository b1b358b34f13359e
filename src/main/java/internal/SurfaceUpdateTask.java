/*
 * Swaps the holder's surface texture for a new one. It wraps the new texture in a new Surface,
 * stores both on the holder, and passes the new surface to each registered listener. It then
 * releases the previous texture and surface.
 */
package internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Iterator;

public final class SurfaceUpdateTask implements Runnable {
    public final SurfaceTextureHolder owner;
    public final SurfaceTexture surfaceTexture;

    public SurfaceUpdateTask(SurfaceTextureHolder owner, SurfaceTexture surfaceTexture) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        SurfaceTextureHolder holder = this.owner;
        SurfaceTexture newTexture = this.surfaceTexture;
        SurfaceTexture oldTexture = holder.surfaceTexture;
        Surface oldSurface = holder.surface;
        // The holder is updated before any listener runs, so a listener that reads the holder sees
        // the new texture and surface.
        Surface newSurface = new Surface(newTexture);
        holder.surfaceTexture = newTexture;
        holder.surface = newSurface;
        Iterator listeners = holder.surfaceListeners.iterator();

        while(listeners.hasNext()) {
            SurfaceTextureHolder.SurfaceListener listener = (SurfaceTextureHolder.SurfaceListener)listeners.next();
            listener.onSurfaceChanged(newSurface);
        }

        // The previous texture and surface are released once all listeners got the new surface.
        SurfaceTextureHolder.releaseSurface(oldTexture, oldSurface);
    }
}

package internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The surface texture a video is drawn into, and the surface over it, told to its listeners. */
public class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<SurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();

    /** Told when the surface changed. */
    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }

    /** Releases a texture and its surface, either of which may be null. */
    public static void releaseSurface(SurfaceTexture texture, Surface surface) {
        if (texture != null) {
            texture.release();
        }
        if (surface != null) {
            surface.release();
        }
    }
}

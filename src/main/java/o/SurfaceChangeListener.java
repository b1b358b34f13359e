/*
 * Callbacks for surface and size changes; by default reset does nothing and shutdown returns an
 * already completed result.
 */
package o;

import android.util.Size;
import android.view.Surface;

public interface SurfaceChangeListener {
  void attachTarget(RenderTarget target);

  void onSizeChanged(Size size);

  void onSurfaceChanged(Surface surface, int i);

  default void reset() {
  }

  default PendingResult<Void> shutdown() {
    return PendingResults.completed((Object) null);
  }
}

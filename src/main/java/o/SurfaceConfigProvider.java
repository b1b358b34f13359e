/*
 * Contract for mapping camera use cases to suggested output sizes and surface configurations for a
 * camera id, with a nested factory that builds a provider from a context, a source object and a
 * set of ids.
 */
package o;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SurfaceConfigProvider {
    Map<UseCaseConfig<?>, Size> getSuggestedResolutions(String id, List<SurfaceConfig> existingSurfaces, List<UseCaseConfig<?>> useCases);

    SurfaceConfig getSurfaceConfig(String id, int format, Size size);

    public interface Factory {
        /**
         * Creation can fail with InitializationException.
         */
        SurfaceConfigProvider create(Context context, Object source, Set<String> ids) throws InitializationException;
    }
}

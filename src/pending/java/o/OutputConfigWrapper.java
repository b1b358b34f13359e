/*
 * Adapts a camera2 OutputConfiguration to BaseOutputConfig by storing it as impl inside an
 * OutputConfigHolder, together with a physical camera id and a shared flag. These two values live
 * on the holder, not on the platform object. Instances come either from an existing configuration
 * or from a new one built around a Surface, and the accessors reach the configuration through the
 * holder.
 */
package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

class OutputConfigWrapper extends BaseOutputConfig {
    OutputConfigWrapper(Object obj) {
        super(obj);
    }

    static OutputConfigWrapper fromConfiguration(OutputConfiguration outputConfiguration) {
        return new OutputConfigWrapper(new OutputConfigHolder(outputConfiguration));
    }

    OutputConfigWrapper(Surface surface) {
        this(new OutputConfigHolder(new OutputConfiguration(surface)));
    }

    @Override
    public String getPhysicalCameraId() {
        // Casting impl directly means a wrapper built around any other object fails here with
        // ClassCastException, whereas getOutputConfiguration reports IllegalArgumentException.
        return ((OutputConfigHolder) this.impl).physicalCameraId;
    }

    @Override
    public void setPhysicalCameraId(String str) {
        ((OutputConfigHolder) this.impl).physicalCameraId = str;
    }

    @Override
    public Surface getSurface() {
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    @Override
    public Object getOutputConfiguration() {
        // getSurface goes through this check, so a non-holder impl surfaces as
        // IllegalArgumentException there too.
        if (this.impl instanceof OutputConfigHolder) {
            return ((OutputConfigHolder) this.impl).configuration;
        }
        throw new IllegalArgumentException();
    }

    static final class OutputConfigHolder {
        final OutputConfiguration configuration;
        String physicalCameraId;
        boolean shared;

        OutputConfigHolder(OutputConfiguration outputConfiguration) {
            this.configuration = outputConfiguration;
        }

        /**
         * Equality covers the configuration, the shared flag and the camera id, with two null
         * configurations or two null ids counting as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean z = obj instanceof OutputConfigHolder;
            if (!z) {
                return false;
            }
            OutputConfigHolder outputConfigHolder = (OutputConfigHolder) obj;
            if (Objects.equals(this.configuration, outputConfigHolder.configuration) && this.shared == outputConfigHolder.shared && Objects.equals(this.physicalCameraId, outputConfigHolder.physicalCameraId)) {
                return true;
            }
            return false;
        }

        /**
         * (h << 5) - h equals h * 31, so each field is folded in 31-style but combined with XOR
         * instead of addition, and a null camera id contributes 0; unlike equals, a null
         * configuration throws NullPointerException here.
         */
        @Override
        public final int hashCode() {
            int hash = this.configuration.hashCode() ^ 31;
            int sharedHash = (this.shared ? 1 : 0) ^ ((hash << 5) - hash);
            String str = this.physicalCameraId;
            return (str == null ? 0 : str.hashCode()) ^ ((sharedHash << 5) - sharedHash);
        }
    }
}

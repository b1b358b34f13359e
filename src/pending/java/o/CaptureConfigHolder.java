/*
 * Wraps a camera Config. Its Builder collects capture request options into a mutable bundle, and
 * build turns that bundle into a new holder.
 */
package o;

import android.hardware.camera2.CaptureRequest;

public class CaptureConfigHolder implements ConfigProvider {
    private final androidx.camera.core.impl.Config config;

    public CaptureConfigHolder(androidx.camera.core.impl.Config config) {
        this.config = config;
    }

    @Override
    public androidx.camera.core.impl.Config getConfig() {
        return config;
    }

    public static final class Builder implements ConfigBuilder<CaptureConfigHolder> {
        private final MutableOptionsBundle options = MutableOptionsBundle.create();

        public static Builder from(androidx.camera.core.impl.Config config) {
            Builder builder = new Builder();
            // Inserts every option of the source config whose id starts with this prefix;
            // returning true keeps the search going after each match.
            config.findOptions("camera2.captureRequest.option.", option -> {
                builder.options().insert(option, config.effectTypeIsVoIP(option),
                        config.BuiltInFictitiousFunctionClassFactory(option));
                return true;
            });
            return builder;
        }

        @Override // o.ConfigBuilder
        public final MutableOptions options() {
            return this.options;
        }

        public final <ValueT> Builder setOption(CaptureRequest.Key<ValueT> key, ValueT valuet) {
            // The CaptureRequest key is mapped to an option by CaptureOptionKeys, and returning
            // this lets calls be chained.
            this.options.insert(CaptureOptionKeys.optionFor(key), valuet);
            return this;
        }

        public final CaptureConfigHolder build() {
            // Each call creates a new holder around OptionsBundle.from of the options collected so
            // far.
            return new CaptureConfigHolder(OptionsBundle.from(this.options));
        }
    }
}

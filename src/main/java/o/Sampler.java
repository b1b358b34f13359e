package o;

import androidx.compose.ui.unit.Density;

public interface Sampler extends FocusTargetNodeBase {
    /** A sampler with no value shaping hands the value back unchanged. */
    default Object sample(final Density density, final Object o) {
        return o;
    }

    /** Whether the trace described by the parameters is kept; the plain sampler keeps all. */
    default boolean shouldSample(SamplingParameters parameters) {
        return true;
    }

    /** The share of traces kept, 1.0 for all. */
    default double getSampleRate() {
        return 1.0D;
    }
}

package o;

import androidx.compose.ui.unit.Density;

public interface Sampler extends FocusTargetNodeBase {
    Object sample(final Density density, final Object o);
}

/*
 * Bundles five Compose mutable states: four start as the same boxed Float 0 built once in the
 * constructor, and the package-visible one starts as the Integer 0.
 */
package o;

import androidx.compose.runtime.MutableState;

public final class AspectRatioState {
    public final MutableState minRatio;
    public final MutableState maxRatio;
    public final MutableState width;
    public final MutableState height;
    final MutableState zero = StateFactory.create(0);

    public AspectRatioState() {
        Float temp = 0F;
        this.minRatio = StateFactory.create(temp);
        this.maxRatio = StateFactory.create(temp);
        this.width = StateFactory.create(temp);
        this.height = StateFactory.create(temp);
    }
}

/*
 * Maps an input in [0, 1] to an output by linear interpolation over a table of evenly spaced
 * samples, clamping inputs outside that range.
 */
package o;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator
implements Interpolator {
    private final float[] values;
    private final float stepSize;

    protected LookupTableInterpolator(float[] values) {
        this.values = values;
        // The table needs at least two entries; with 11 entries the samples lie 0.1 apart.
        this.stepSize = 1.0f / (float)(this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Linear interpolation between the two nearest table entries.
        int index = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
        float step = this.stepSize;
        float start = this.values[index];
        // With 11 entries and input 0.25, index is 2, and (0.25 - 0.2) / 0.1 = 0.5 gives the
        // midpoint between entries 2 and 3.
        return start + (input - (float)index * step) / step * (this.values[index + 1] - start);
    }
}

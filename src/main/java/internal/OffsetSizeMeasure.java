/*
 * Wraps another SizeMeasure and adds a fixed offset to its measured value, clamping the sum at
 * zero. The constructor flattens nested wrappers, so the delegate is never itself an
 * OffsetSizeMeasure. Equality and hash use both delegate and offset.
 */
package internal;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetSizeMeasure implements SizeMeasure {
    private final SizeMeasure delegate;
    private final float offset;

    public OffsetSizeMeasure(float f, SizeMeasure base) {
        // Collapse nested offsets into a single one.
        while (base instanceof OffsetSizeMeasure) {
            OffsetSizeMeasure inner = (OffsetSizeMeasure) base;
            base = inner.delegate;
            // Offsets add up while unwrapping: +2 around +3 around a base gives one wrapper of +5
            // on that base.
            f += inner.offset;
        }
        this.delegate = base;
        this.offset = f;
    }

    @Override
    public final float measure(RectF rectF) {
        // The sum is clamped once: a delegate value of 4 with offset -6 yields 0.
        return Math.max(0.0f, this.delegate.measure(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetSizeMeasure)) {
            return false;
        }
        OffsetSizeMeasure other = (OffsetSizeMeasure) obj;
        if (!this.delegate.equals(other.delegate) || this.offset != other.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}

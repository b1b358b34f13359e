/*
 * A text style that is applied to a given Paint, returning nothing.
 */
package app;

import android.graphics.Paint;

public interface TextStyleApplier {
    void applyTo(Paint paint);
}

/*
 * Single-method interface computing a long duration from a value, factor, view and position.
 */
package app;

import android.view.View;

public interface TimeCalculator {
    long computeDuration(long value, float factor, View view, int position);
}

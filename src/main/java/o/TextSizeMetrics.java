/*
 * Adds default, minimum and maximum float text sizes to TextOptions.
 */
package o;

public interface TextSizeMetrics extends TextOptions {
    float getDefaultTextSize();

    float getMaxTextSize();

    float getMinTextSize();
}

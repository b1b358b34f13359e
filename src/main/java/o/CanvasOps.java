/*
 * Declares drawing and transform operations on a canvas, with static helpers for setting a target
 * with a default duration and for translating horizontally only.
 */
package o;

public interface CanvasOps {
    /**
     * Sets the given target using the default value from {@link TargetMode.Defaults}.
     */
    static void setTargetWithDefault(CanvasOps ops, TouchTarget target) {
        TargetMode.Defaults defaults = TargetMode.DEFAULTS;
        // The default from TargetMode.Defaults is passed as the duration argument of setTarget.
        ops.setTarget(target, TargetMode.Defaults.getDefault());
    }

    /**
     * Translates only along the x-axis.
     */
    static void translateX(CanvasOps ops, final float dx) {
        // Passes dy as 0, so only the x offset changes.
        ops.translate(dx, 0f);
    }

    void translate(final float dx, final float dy);

    void scaleAt(final float scale, long frameTime);

    void setBounds(final float left, final float top, final float right, final float bottom);

    void setTarget(final TouchTarget target, final int duration);

    void fillRect(final float left, final float top, final float right, final float bottom, final int color);

    void transform(final float[] matrix);

    void drawAt(float x, float y, long frameTime);
}

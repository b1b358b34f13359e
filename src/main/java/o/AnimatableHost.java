/*
 * Gives access to a settable frame time, a renderer and canvas operations.
 */
package o;

public interface AnimatableHost {
    long getFrameTime();

    void setFrameTime(long currentFrameTime);

    AnimationRenderer getRenderer();

    CanvasOps getCanvasOps();
}

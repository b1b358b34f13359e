package o;

/**
 * Renders an AnimatableHost's animation frames.
 */
public interface AnimationRenderer {
}

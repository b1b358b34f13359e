package o;

/**
 * What an animator set (AnimatorGroup) is started with.
 */
public class AnimationStartInfo {
}

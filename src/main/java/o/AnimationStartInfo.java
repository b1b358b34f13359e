package o;

/**
 * What an animator set (findContentView) is started with.
 */
public class AnimationStartInfo {
}

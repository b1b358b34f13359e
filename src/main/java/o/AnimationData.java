package o;

/** What an animation does: its duration. */
public class AnimationData {
    public long durationMs;
}

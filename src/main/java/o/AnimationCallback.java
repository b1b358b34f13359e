package o;

/** Told when an animation ended. */
public interface AnimationCallback {
    void onAnimationEnd();
}

package o;

/** An action that is run (a mangled name of the first commit's). */
public interface StateListAnimator {
    void run();
}

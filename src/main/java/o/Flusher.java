package o;

import android.animation.Animator;
import android.os.Handler;

/** Starts its animator, then runs its delayed task on its handler (DelayedStart). */
public class Flusher {
    public Animator animator;
    public Handler handler;
    public Runnable delayedTask;
}

package o;

/** Told when a timer's task has run. */
public class TaskListener {
    public final Timers.Spec spec;

    public TaskListener(Timers.Spec spec) {
        this.spec = spec;
    }

    public void onRun() {
    }
}

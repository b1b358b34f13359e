package app;

/** Whether a feature is supported, in general or for a target. */
public abstract class SupportCheck {
    protected final SupportTarget target;

    protected SupportCheck(SupportTarget target) {
        this.target = target;
    }

    public abstract boolean isSupported(SupportTarget target);

    public abstract boolean isSupported();
}

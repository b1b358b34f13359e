/*
 * Task that, when run, asks the holder's ModeController to leave active mode, and does nothing if
 * the holder has no controller then.
 */
package o;

public final class ExitActiveModeRunnable implements StateListAnimator {
    private FlowableIntervalIntervalSubscriber holder;

    @Override
    public final void run() {
        ModeController controller = holder.modeController;
        if (controller != null) {
            controller.exitActiveMode();
        }
    }

    public ExitActiveModeRunnable(FlowableIntervalIntervalSubscriber holder) {
        this.holder = holder;
    }
}

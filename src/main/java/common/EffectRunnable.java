/*
 * Defers one event callback: when run, it passes the stored key and both time values to the
 * listener held by the dispatcher.
 */
package common;

public final class EffectRunnable implements Runnable {
    public final long timeA;
    public final long timeB;
    public final String key;
    public final EventListener.Dispatcher target;

    public EffectRunnable(EventListener.Dispatcher target, String key, long timeA, long timeB) {
        this.target = target;
        this.key = key;
        this.timeA = timeA;
        this.timeB = timeB;
    }

    @Override
    public final void run() {
        EventListener.Dispatcher target = this.target;
        // The listener is read from the dispatcher when this runs, not when it was built.
        ObjectUtils.nonNull(target.listener).onEvent(this.key, this.timeA, this.timeB);
    }

}

/*
 * When run, makes the held host dispatch its own onScreenBlur value.
 */
package o;

public final class HostFlushRunnable implements Runnable {

    private Host host;

    @Override
    public final void run() {

        final Host h = host;

        h.dispatch(h.onScreenBlur);
    }

    public HostFlushRunnable(Host host) {
        this.host = host;
    }
}

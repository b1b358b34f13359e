/*
 * Holds one message for a Target together with its send and delivery state. sendMessage marks it
 * sent and passes it once to the Sender. Another thread can then block in awaitDelivery until
 * completion is true and read whether the message was delivered. The position field is checked
 * against its unset marker before sending.
 */
package app;

import android.os.Looper;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.concurrent.TimeoutException;

public final class PlayerMessage {
    boolean allowUnsetPosition;
    int callback;
    private final TimeSource clock;
    boolean completion;
    boolean sent;
    int type;
    final Target event;
    Looper looper;
    long pair;
    Object payload;
    private boolean cancelled;
    boolean delivered;
    private final Sender sender;
    final Removed parent;

    public interface Target {
        void handleMessage(int i, Object obj) throws ExoPlaybackException;
    }

    public interface Sender {
        void sendMessage(PlayerMessage playerMessage);
    }

    public PlayerMessage(Sender sender, Target event, Removed parent, int i, TimeSource clock, Looper looper) {
        this.sender = sender;
        this.event = event;
        this.parent = parent;
        this.looper = looper;
        this.clock = clock;
        this.callback = i;
        // marker for "no position set"
        this.pair = -9223372036854775807L;
        this.allowUnsetPosition = true;
    }

    /**
     * Sending is one-shot: a second call throws IllegalStateException. With no position set and
     * allowUnsetPosition false, it throws IllegalArgumentException before sent is set, so the
     * message can still be changed and sent afterwards.
     */
    public final PlayerMessage sendMessage() {
        if (!this.sent) {
            if (this.pair == -9223372036854775807L && !this.allowUnsetPosition) {
                throw new IllegalArgumentException();
            }
            this.sent = true;
            this.sender.sendMessage(this);
            return this;
        }
        throw new IllegalStateException();
    }

    public final boolean isCancelled() {
        synchronized (this) {
        }
        return false;
    }

    // Blocks until the message was processed or the timeout ran out; must not be called on the message's looper thread.
    public final boolean awaitDelivery(long timeoutMs) throws InterruptedException, TimeoutException {
        synchronized (this) {
            if (!this.sent) {
                throw new IllegalStateException();
            } else if (this.looper.getThread() != Thread.currentThread()) {
                // The deadline is fixed once so repeated waits don't stretch the timeout: with
                // timeoutMs 500 and now 1000 the deadline is 1500, and a wake at 1200 leaves
                // remaining 300.
                long deadline = this.clock.now() + timeoutMs;
                long remaining = timeoutMs;
                while (!this.completion && remaining > 0) {
                    wait(remaining);
                    remaining = deadline - this.clock.now();
                }
                // The loop also ends when remaining drops to zero or below; completion is then
                // still false, so the wait counts as timed out.
                if (!this.completion) {
                    throw new TimeoutException("Message delivery timed out.");
                }
                return this.delivered;
            } else {
                throw new IllegalStateException();
            }
        }
    }
}

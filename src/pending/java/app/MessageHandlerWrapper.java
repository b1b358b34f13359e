/*
 * Wraps an Android Handler as a MessageDispatcher, forwarding sends, removals and posts directly
 * to it. Messages meant to be sent later are handed out in PooledMessage wrappers, which
 * obtainPooled draws from a static pool shared by every instance. A wrapper goes back to the pool
 * once it is sent through send or sendMessageAtFrontOfQueue. Each access to the pool synchronizes
 * on the pool list itself.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class MessageHandlerWrapper implements MessageDispatcher {
    // Recycled message wrappers, capped at 50 entries.
    private static final List<PooledMessage> pool;
    private final Handler handler;

    /**
     * Holds one obtained Message until it is sent. After sending, the same object may be handed
     * out again, so callers must not keep or reuse it.
     */
    static final class PooledMessage implements MessageDispatcher.PendingMessage {
        MessageHandlerWrapper target;
        Message message;

        private PooledMessage() {
        }

        @Override
        public void send() {
            Message message = this.message;
            message.sendToTarget();
            // Clearing both fields before pooling keeps the pool from holding on to a sent Message
            // or its wrapper. A second send on the same object would hit a null message.
            this.message = null;
            this.target = null;

            synchronized (MessageHandlerWrapper.pool) {
                if (MessageHandlerWrapper.pool.size() < 50) {
                    MessageHandlerWrapper.pool.add(this);
                }
            }
        }
    }

    static {
        pool = new ArrayList<>(50);
    }

    public MessageHandlerWrapper(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public Looper getLooper() {
        return this.handler.getLooper();
    }

    @Override
    public boolean hasMessages() {
        // Checks only messages with what 0, not those with other codes.
        return this.handler.hasMessages(0);
    }

    @Override
    public MessageDispatcher.PendingMessage obtainMessage(int what) {
        PooledMessage pooled = MessageHandlerWrapper.obtainPooled();
        pooled.message = this.handler.obtainMessage(what);
        pooled.target = this;
        return pooled;
    }

    @Override
    public MessageDispatcher.PendingMessage obtainMessage(int what, Object obj) {
        PooledMessage pooled = MessageHandlerWrapper.obtainPooled();
        pooled.message = this.handler.obtainMessage(what, obj);
        pooled.target = this;
        return pooled;
    }

    @Override
    public MessageDispatcher.PendingMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage pooled = MessageHandlerWrapper.obtainPooled();
        pooled.message = this.handler.obtainMessage(what, arg1, arg2);
        pooled.target = this;
        return pooled;
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override
    public boolean sendEmptyMessageAtTime(long uptimeMillis) {
        // Always schedules what 2; the caller supplies only the uptime.
        return this.handler.sendEmptyMessageAtTime(2, uptimeMillis);
    }

    @Override
    public boolean sendMessageAtFrontOfQueue(MessageDispatcher.PendingMessage pendingMessage) {
        PooledMessage pooled = (PooledMessage) pendingMessage;
        Handler handler = this.handler;
        Message message = pooled.message;
        boolean sent = handler.sendMessageAtFrontOfQueue(message);
        pooled.message = null;
        pooled.target = null;
        // The wrapper is recycled even if the send failed; the returned boolean still reports the
        // outcome.
        synchronized (MessageHandlerWrapper.pool) {
            if (MessageHandlerWrapper.pool.size() < 50) {
                MessageHandlerWrapper.pool.add(pooled);
            }
        }
        return sent;
    }

    @Override
    public void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    @Override
    public void removeCallbacksAndMessages() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    private static PooledMessage obtainPooled() {
        PooledMessage pooled;
        synchronized (MessageHandlerWrapper.pool) {
            if (MessageHandlerWrapper.pool.isEmpty()) {
                pooled = new PooledMessage();
            } else {
                List<PooledMessage> list = MessageHandlerWrapper.pool;
                // Taking from the end makes removal constant-time, so the most recently returned
                // wrapper is reused first.
                pooled = list.remove(list.size() - 1);
            }
        }
        return pooled;
    }
}

package o;

import com.bumptech.glide.load.Options;

/** Callback types of event consumers. */
public final class Consumers {
    private Consumers() {
    }

    /** Told of each event. */
    public interface Callback {
        void onEvent(Object event);
    }

    /** Takes each value. */
    public interface ValueConsumer {
        void accept(Object value);
    }

    public interface BiCallback {
        void onEvent(Object obj, Options options);
    }
}

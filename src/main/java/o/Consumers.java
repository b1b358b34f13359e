package o;

import com.bumptech.glide.load.Options;

public final class Consumers {
    private Consumers() {
    }

    public interface BiCallback {
        void onEvent(Object obj, Options options);
    }
}

/*
 * A two-argument callback that only casts its event object to Payload and ignores the Options
 * argument.
 */
package o;

import com.bumptech.glide.load.Options;

public final class EmptyBiListener implements Consumers.BiCallback {
    @Override
    public final void onEvent(Object obj, Options options) {
        Payload payload = (Payload) obj;
    }
}

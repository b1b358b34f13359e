/*
 * Adapter factory that picks the synchronous adapter below SDK 31 and otherwise an asynchronous
 * one built for the configuration's track type.
 */
package o;

import java.io.IOException;

public final class SdkAwareFactory implements Adapter.Factory {
    private boolean enabled;
    private int sequence = 0;

    @Override
    public final Adapter createAdapter(Adapter.Configuration configuration) throws IOException {
        if (Util.SDK_INT < 23 || Util.SDK_INT < 31) {
            return new SynchronousAdapter.Factory().createAdapter(configuration);
        }
        // The track type comes from the format's MIME type and is passed on with the enabled flag,
        // which starts false.
        int trackType = MediaTypes.getTrackType(configuration.format.mimeType);
        Util.trackTypeToString(trackType);
        Logger.log();
        return new AsynchronousAdapter.Factory(trackType, this.enabled).create(configuration);
    }
}

/*
 * Accepts every source and options pair. For decoding, casts the source to a File and wraps it,
 * ignoring the requested width, height and options.
 */
package o;

import java.io.File;
import java.io.IOException;

public final class MediaControllerPlaybackInfo implements DetectedActivity {
    @Override // o.DetectedActivity
    public final boolean BuiltInFictitiousFunctionClassFactory(Object source, AsyncImageKtContentinlinedLayout1 options) throws IOException {
        return true;
    }

    @Override // o.DetectedActivity
    public final KProperty2ImplGetter ProtoBufTypeBuilder(Object source, int width, int height, AsyncImageKtContentinlinedLayout1 options) throws IOException {
        File file = (File) source;
        return new decrementIfBlocking(file);
    }
}

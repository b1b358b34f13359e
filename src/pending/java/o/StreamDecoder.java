/*
 * Image decoder that claims every input and decodes it by turning the InputStream into an
 * ImageDecoder source, then handing that source, the target size and the layout argument to a
 * shared decoder instance.
 */
package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamDecoder implements DetectedActivity {
    private final UpdatableAnimationStateanimateToZero3 decoder = new UpdatableAnimationStateanimateToZero3();

    @Override
    public final boolean BuiltInFictitiousFunctionClassFactory(Object obj, AsyncImageKtContentinlinedLayout1 layout) throws IOException {
        return true;
    }

    @Override
    public final KProperty2ImplGetter ProtoBufTypeBuilder(Object obj, int i, int i2, AsyncImageKtContentinlinedLayout1 layout) throws IOException {
        // An obj that is not an InputStream fails the cast with a ClassCastException.
        return decoder.awx_(ImageDecoder.createSource(getNumArrayEntries.findIgnoreUnknownProperties((InputStream) obj)), i, i2, layout);
    }

}

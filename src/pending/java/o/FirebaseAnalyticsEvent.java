/*
 * Wraps another parser. resolve() first parses the stream with the wrapped source, then, when
 * stream keys were given, passes them to the parsed object's BuiltInFictitiousFunctionClassFactory
 * and returns that result. The self-referential bound on T lets that call give back the same type.
 */
package o;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FirebaseAnalyticsEvent<T extends getDatabaseFilePath<T>> implements getUnderlyingPropertyName.findIgnoreUnknownProperties {
    private final getUnderlyingPropertyName.findIgnoreUnknownProperties<? extends T> source;
    private final List<StreamKey> streamKeys;

    public FirebaseAnalyticsEvent(getUnderlyingPropertyName.findIgnoreUnknownProperties<? extends T> source, List<StreamKey> streamKeys) {
        this.source = source;
        this.streamKeys = streamKeys;
    }

    @Override
    public final Object resolve(Uri uri, InputStream inputStream) throws IOException {
        T parsed = this.source.resolve(uri, inputStream);
        List<StreamKey> list = this.streamKeys;
        // A null or empty key list returns the parsed object unchanged, so an empty list applies
        // no key selection at all.
        return (list == null || list.isEmpty()) ? parsed : (T) parsed.BuiltInFictitiousFunctionClassFactory(this.streamKeys);
    }
}

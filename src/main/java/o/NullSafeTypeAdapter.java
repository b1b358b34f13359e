/*
 * Wraps another JsonTypeAdapter so that JSON null maps to Java null in both directions, and calls
 * the delegate only for non-null values.
 */
package o;

import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class NullSafeTypeAdapter<T>
extends JsonTypeAdapter<T> {
    private JsonTypeAdapter<T> delegate;

    public NullSafeTypeAdapter(JsonTypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonWriter output, T t) throws IOException {
        if (t == null) {
            output.nullValue();
            return;
        }
        this.delegate.write(output, t);
    }

    @Override
    public final T read(JsonReader input) throws IOException {
        if (input.peek() == JsonToken.NULL) {
            // nextNull consumes the null token; without it the reader would stay on that same null
            // for the next read.
            input.nextNull();
            return null;
        }
        return this.delegate.read(input);
    }
}

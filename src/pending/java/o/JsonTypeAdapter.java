package o;

import java.io.IOException;

/**
 * Converts T to and from JSON; either direction may throw IOException.
 */
public abstract class JsonTypeAdapter<T> {
    public abstract void write(JsonOutput output, T value) throws IOException;

    public abstract T read(JsonInput input) throws IOException;
}

/*
 * Abstract pair of Gson streaming operations: write a value to a JsonWriter and read one back from
 * a JsonReader.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class JsonTypeAdapter<T> {
    public abstract void write(JsonWriter output, T value) throws IOException;

    public abstract T read(JsonReader input) throws IOException;
}

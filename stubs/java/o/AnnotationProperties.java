// Stand-in for the PDF SDK, which no registry serves; the property bag of an annotation, keyed by number
// (1 the page index, 7 the creation date, 10 the colour). Its members keep the obfuscated names the
// app's PDF presenter calls: a(key, default) reads a number, a(key, type) a value of a type,
// a(key, value) sets a value, b(key) reads a date.
package o;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationProperties {
    private final Map<Integer, Object> values = new HashMap<>();

    public Integer a(int key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** Reads a yes/no value, or the default. */
    public Boolean a(int key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Reads a value of the given type, or the default. */
    public <T> T a(int key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** Reads a decimal number, or the default. */
    public Float a(int key, Float defaultValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    /** Reads a value of the given type, or null. */
    public <T> T a(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** A copy of all the values. */
    public AnnotationProperties copy() {
        AnnotationProperties copy = new AnnotationProperties();
        copy.values.putAll(values);
        return copy;
    }

    public void a(int key, Object value) {
        values.put(key, value);
    }

    public Date b(int key) {
        Object value = values.get(key);
        return value instanceof Date ? (Date) value : null;
    }
}

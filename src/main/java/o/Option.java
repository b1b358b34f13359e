package o;

/** One named option of a configuration, with the type of its value. */
public final class Option<T> {
    public final String id;
    public final Class<T> valueClass;

    public Option(String id, Class<T> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}

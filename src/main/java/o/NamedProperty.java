package o;

/** A property of type T known by its name. */
public abstract class NamedProperty<T> {
    public final String name;

    public NamedProperty(String name) {
        this.name = name;
    }
}

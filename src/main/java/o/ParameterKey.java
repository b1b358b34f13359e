package o;

/** A named, typed key into a component's parameters. */
public final class ParameterKey<T> {
    public final String name;

    public ParameterKey(String name) {
        this.name = name;
    }
}

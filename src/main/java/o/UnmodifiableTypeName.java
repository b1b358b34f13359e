package o;

/** The name of a type, fixed once made. */
public final class UnmodifiableTypeName {
    public final String name;

    public UnmodifiableTypeName(String name) {
        this.name = name;
    }
}

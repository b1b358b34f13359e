/*
 * Abstract base holding a name set at construction; the field is public, so getName returns
 * whatever was last assigned.
 */
package o;

public abstract class NamedItem<T> {
    public String name;

    public final String getName() {
        return name;
    }

    public NamedItem(final String name) {
        super();
        this.name = name;
    }
}

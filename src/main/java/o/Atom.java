package o;

/**
 * Base of the boxes named by their four-character type code.
 */
public abstract class Atom {
    public final String type;

    protected Atom(String type) {
        this.type = type;
    }
}

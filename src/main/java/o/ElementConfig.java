package o;

/** The configuration of an element. */
public interface ElementConfig {
    /** The flags of an element. */
    interface Flags {
    }
}

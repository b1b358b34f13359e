package o;

/** Options a wrapped request carries besides its own. */
public interface ExtraOptions {
}

package o;

/** The base role of a listener of a load state. */
public interface LoadStateHeader {
}

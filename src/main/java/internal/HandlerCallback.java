package internal;

/** Is told the outcome of a handled event. */
public interface HandlerCallback {
}

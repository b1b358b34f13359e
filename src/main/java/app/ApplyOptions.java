package app;

/** The options an OptionsApplier applies. */
public interface ApplyOptions {
}

package app;

/** What an OptionsApplier applies options to. */
public interface ApplyTarget {
}

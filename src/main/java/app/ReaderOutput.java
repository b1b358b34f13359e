package app;

/** Where a StreamReader writes the samples it read. */
public interface ReaderOutput {
}

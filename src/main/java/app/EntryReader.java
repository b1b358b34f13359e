package app;

/** A reader of a FileEntry. */
public interface EntryReader {
}

package app;

/** The header of a content screen. */
public interface ContentHeaderBase {
}

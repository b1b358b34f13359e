package app;

/** The footer of a content screen. */
public interface ContentFooterBase {
}

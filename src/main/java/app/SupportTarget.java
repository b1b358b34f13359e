package app;

/** What a SupportCheck asks about. */
public interface SupportTarget {
}

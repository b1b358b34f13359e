package o;

/** One of the values a PrimaryPropertySerializer holds; nothing calls a member of it. */
public interface StateCollector {
}

package internal;

/** The source of a ManagedResource. */
public interface ResourceSource {
}

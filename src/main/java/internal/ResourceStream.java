package internal;

import java.io.Closeable;

/** The stream of a ManagedResource. */
public interface ResourceStream extends Closeable {
}

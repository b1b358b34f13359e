package app;

import javax.inject.Provider;

/** A provider that makes its instance (the generated factories of injected classes). */
public interface Factory<T> extends Provider<T> {
}

package app;

/** Gives the state of the components (a service of a ServiceBundle). */
public interface ComponentSource {
}

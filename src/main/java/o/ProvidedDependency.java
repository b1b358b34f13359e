package o;

/** A dependency that a ProvidedComponent is built with. */
public interface ProvidedDependency {
}

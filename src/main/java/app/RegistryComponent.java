package app;

/** The role of a component of a registry. */
public interface RegistryComponent {
}

package app;

/** The role of an extension of a registry. */
public interface RegistryExtension {
}

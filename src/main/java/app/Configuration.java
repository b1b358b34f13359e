package app;

/** A configuration a ConfigurationChoice chooses; DEFAULT is the one chosen by default. */
public class Configuration {
    public static final Configuration DEFAULT = new Configuration();
}

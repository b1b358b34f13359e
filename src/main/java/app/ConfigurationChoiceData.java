package app;

/** A ConfigurationChoice of a configuration and its kind (0: the default, 1: a custom one). */
final class ConfigurationChoiceData extends ConfigurationChoice.Data {
    private final Configuration configuration;
    private final int kind;

    ConfigurationChoiceData(Configuration configuration, int kind) {
        if (configuration == null) {
            throw new NullPointerException("Null configuration");
        }
        this.configuration = configuration;
        this.kind = kind;
    }

    @Override
    Configuration configuration() {
        return configuration;
    }

    @Override
    int kind() {
        return kind;
    }
}

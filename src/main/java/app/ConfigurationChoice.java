/*
 * Represents a choice of Configuration. DEFAULT_CHOICE wraps Configuration.DEFAULT with kind 0,
 * and custom wraps the caller's configuration with kind 1. The private constructor leaves nested
 * types such as Data as the only direct subclasses.
 */
package app;

public class ConfigurationChoice {
    static final ConfigurationChoice DEFAULT_CHOICE;

    static {
        Configuration configuration = Configuration.DEFAULT;
        DEFAULT_CHOICE = new ConfigurationChoiceData(configuration, 0);
    }

    private ConfigurationChoice() {
    }

    abstract static class Data extends ConfigurationChoice {
        Data() {
        }

        abstract Configuration configuration();

        abstract int kind();
    }

    public static ConfigurationChoice custom(Configuration configuration) {
        return new ConfigurationChoiceData(configuration, 1);
    }
}

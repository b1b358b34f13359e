package o;

import java.util.ArrayList;
import java.util.List;

/** Collects the options of a configuration; it can be copied. */
public class BaseConfigBuilder {
    protected final List<Option<?>> options = new ArrayList<>();

    /** A builder of the same kind with the same options. */
    public BaseConfigBuilder copy() {
        try {
            BaseConfigBuilder copy = getClass().getDeclaredConstructor().newInstance();
            copy.options.addAll(options);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BaseConfigBuilder addOption(Option<?> option) {
        options.add(option);
        return this;
    }
}

package o;

import java.util.Collection;

/** A factory known by names. */
public abstract class NamedFactory {
    public abstract Object create(FactoryScope scope, FactoryArguments arguments, FactoryOptions options);

    public abstract Collection<String> getNames();
}

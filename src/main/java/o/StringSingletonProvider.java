/*
 * Factory registered under one name. Each create call returns a new ProvidedValue and ignores the
 * scope, arguments and options.
 */
package o;

import java.util.Collection;
import java.util.Collections;

public final class StringSingletonProvider extends NamedFactory {
    @Override
    public final Object create(FactoryScope scope, FactoryArguments arguments, FactoryOptions options) {
        return new ProvidedValue();
    }

    @Override
    public final Collection<String> getNames() {
        return Collections.singleton("");
    }
}

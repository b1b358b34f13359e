/*
 * Instance factory that builds each new NoteIcon from the value field of its FactoryContext
 * argument alone.
 */
package o;

import internal.FactoryContext;
import internal.FactoryParams;
import internal.InstanceFactory;

public final class NoteIconCreator implements InstanceFactory
{
    @Override
    public final Object create(final FactoryContext source, final FactoryParams context) {
        return new NoteIcon(source.value);
    }
}

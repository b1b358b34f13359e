/*
 * Returns its argument unchanged after a cast, so any other non-null type makes apply throw
 * ClassCastException.
 */
package o;

public final class InternalObjectMapper implements Mapper
{
    @Override
    public final Object apply(final Object o) {
        return (com.pspdfkit.internal.ob)o;
    }
}

/*
 * Mapper that ignores its input and always returns Boolean.TRUE.
 */
package o;

public final class TrueFunction implements Mapper {
    @Override
    public final Object map(Object input) {
        return Boolean.TRUE;
    }
}

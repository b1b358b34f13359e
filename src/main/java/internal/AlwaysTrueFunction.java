/*
 * Answers true for any input that passes the cast to Void.
 */
package internal;

public final class AlwaysTrueFunction implements ObjectFunction {
    @Override
    public final Object apply(Object input) {
        Void ignored = (Void)input;
        return true;
    }
}

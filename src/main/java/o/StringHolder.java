/*
 * ValueWrapper specialised to String, adding nothing beyond the wrapping constructor.
 */
package o;

public final class StringHolder extends ValueWrapper<String>
{
    public StringHolder(final String s) {
        super(s);
    }
}

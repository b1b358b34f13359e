/*
 * Value filter that passes any non-null value, which must be a String or the cast throws.
 */
package o;

public final class WebSettingsTextSize implements ValueFilter {
    @Override
    public final boolean test(Object obj) {
        return (String) obj != null;
    }
}

/*
 * Mutable key and value pair, printed with both parts quoted.
 */
package app;

public final class CssProperty {
    public String key;
    public String value;

    CssProperty() {}

    @Override
    public final String toString() {
        return "CssProperty{key='" + this.key + '\'' + ", value='" + this.value + '\'' + '}';
    }
}

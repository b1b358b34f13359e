/*
 * Both setOption overloads return an OptionSetter, so calls can be chained.
 */
package o;

public interface OptionSetter {
    void finish();

    OptionSetter setOption(String value);

    OptionSetter setOption(boolean enabled);
}

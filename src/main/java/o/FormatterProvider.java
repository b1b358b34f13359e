/*
 * A ModifierElements listener that can also create a FormatterElement.
 */
package o;

public interface FormatterProvider extends ModifierElements.Listener {
    FormatterElement createFormatter();
}

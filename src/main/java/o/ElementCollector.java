/*
 * Accepts elements either as a whole Element or as a key, value and flags triple.
 */
package o;

public interface ElementCollector {
    void add(Element element);

    void add(ElementKey key, ElementValue value, ElementConfig.Flags flags);
}

/*
 * Named property fixed to Integer values, adding nothing beyond the name passed to its parent.
 */
package o;

public class NamedIntegerProperty extends NamedProperty<Integer> {
    public NamedIntegerProperty(String name) {
        super(name);
    }
}

/*
 * Creates a CompositeComponent that wraps all the components passed to create.
 */
package o;

public final class SelfFactory implements ComponentFactory {
    @Override // o.ComponentFactory
    public final Component create(Component... components) {
        return new CompositeComponent(components);
    }
}

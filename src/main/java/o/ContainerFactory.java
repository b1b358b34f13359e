/*
 * Singleton Firebase ComponentFactory that builds a SharedComponent.Provider from the
 * ComponentDependency the container supplies; the private constructor keeps INSTANCE the only
 * instance.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContainerFactory implements ComponentFactory {
    public static final ContainerFactory INSTANCE = new ContainerFactory();

    private ContainerFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new SharedComponent.Provider(container.get(ComponentDependency.class));
    }
}

/*
 * Singleton Firebase component factory that builds a RemoteModelRegistry from the set of
 * RemoteModelRegistry.Registration components the container provides.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.internal.CommonComponentRegistrar;

public final class CommonComponentFactory implements ComponentFactory {
    public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

    private CommonComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = CommonComponentRegistrar.BuiltInFictitiousFunctionClassFactory;
        // setOf gathers every registered component of that type, so the registry sees each
        // registration contributed to the container.
        return new RemoteModelRegistry(componentContainer.setOf(RemoteModelRegistry.Registration.class));
    }
}

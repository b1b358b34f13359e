/*
 * Firebase component factory that builds a ContextComponent around the Context taken from the
 * component container.
 */
package app;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentFactory implements ComponentFactory {
    /**
     * Holds no state, so one shared instance serves every caller, and the private constructor
     * prevents others.
     */
    public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();

    private ContextComponentFactory() {
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return new ContextComponent(componentContainer.get(Context.class));
    }
}

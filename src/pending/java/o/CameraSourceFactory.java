package o;

import android.content.Context;

public final class CameraSourceFactory implements InstanceFactory<CameraSourceComponent> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CameraSourceOptions> pageReadyProvider;

    public CameraSourceFactory(ValueProvider<Context> contextProvider, ValueProvider<CameraSourceOptions> pageReadyProvider) {
        this.contextProvider = contextProvider;
        this.pageReadyProvider = pageReadyProvider;
    }

    @Override
    public final Object get() {
        // Builds a new component on every call, reading both providers again each time.
        return new CameraSourceComponent(contextProvider.get(), pageReadyProvider.get());
    }
}

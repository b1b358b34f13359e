/*
 * Provider that builds a new CameraSourceComponent on each call, taking the context and options
 * from injected providers; create swaps in caller-supplied options.
 */
package o;

import android.content.Context;

public final class CameraSourceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CameraSourceOptions> pageReadyProvider;

    public CameraSourceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CameraSourceOptions> pageReadyProvider) {
        this.contextProvider = contextProvider;
        this.pageReadyProvider = pageReadyProvider;
    }

    @Override
    public final Object get() {
        return new CameraSourceComponent(contextProvider.get(), pageReadyProvider.get());
    }

   /**
    * A fresh context is still pulled from contextProvider, and only the options come from the
    * caller.
    */
   public CameraSourceComponent create(CameraSourceOptions options) {
       return new CameraSourceComponent(contextProvider.get(), options);
   }
}

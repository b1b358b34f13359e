package o;

import android.content.Context;

/**
 * Each call reads all three providers again and builds a new ProvidedComponent. The first and second
 * providers share a type, so swapping them still compiles but changes the result.
 */
public final class NewPageReadyFactory implements javax.inject.Provider {
   private final javax.inject.Provider<Context> contextProvider;
   private final javax.inject.Provider<ProvidedDependency> firstProvider;
   private final javax.inject.Provider<ProvidedDependency> secondProvider;

   public NewPageReadyFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ProvidedDependency> firstProvider, javax.inject.Provider<ProvidedDependency> secondProvider) {
      this.contextProvider = contextProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      ProvidedDependency first = this.firstProvider.get();
      ProvidedDependency second = this.secondProvider.get();
      return new ProvidedComponent(context, first, second);
   }
}

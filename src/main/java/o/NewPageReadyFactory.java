package o;

import android.content.Context;

/**
 * Each call reads all three providers again and builds a new onNewPageReady. The first and second
 * providers share a type, so swapping them still compiles but changes the result.
 */
public final class NewPageReadyFactory implements javax.inject.Provider {
   private final javax.inject.Provider<Context> contextProvider;
   private final javax.inject.Provider<clearCallingWorkSource> firstProvider;
   private final javax.inject.Provider<clearCallingWorkSource> secondProvider;

   public NewPageReadyFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<clearCallingWorkSource> firstProvider, javax.inject.Provider<clearCallingWorkSource> secondProvider) {
      this.contextProvider = contextProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      clearCallingWorkSource first = this.firstProvider.get();
      clearCallingWorkSource second = this.secondProvider.get();
      return new onNewPageReady(context, first, second);
   }
}

package o;

import android.content.Context;

/**
 * Each call reads all three providers again and builds a new onNewPageReady. The first and second
 * providers share a type, so swapping them still compiles but changes the result.
 */
public final class NewPageReadyFactory implements setAlwaysShow<onNewPageReady> {
   private final withDefaultValue<Context> contextProvider;
   private final withDefaultValue<clearCallingWorkSource> firstProvider;
   private final withDefaultValue<clearCallingWorkSource> secondProvider;

   public NewPageReadyFactory(withDefaultValue<Context> contextProvider, withDefaultValue<clearCallingWorkSource> firstProvider, withDefaultValue<clearCallingWorkSource> secondProvider) {
      this.contextProvider = contextProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object effectTypeIsVoIP() {
      Context context = this.contextProvider.effectTypeIsVoIP();
      clearCallingWorkSource first = this.firstProvider.effectTypeIsVoIP();
      clearCallingWorkSource second = this.secondProvider.effectTypeIsVoIP();
      return new onNewPageReady(context, first, second);
   }
}

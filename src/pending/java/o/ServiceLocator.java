/*
 * Static lookup of CoreFeature implementations by class, using one FeatureRegistry built from
 * FeatureSource.getDefault() at class initialization.
 */
package o;

public class ServiceLocator {
   private static final FeatureRegistry REGISTRY;

   public static <T extends CoreFeature> T get(Class<T> type) {
      FeatureRegistry registry = REGISTRY;
      return registry.get(type);
   }

   static {
      REGISTRY = new FeatureRegistry(FeatureSource.getDefault());
   }
}

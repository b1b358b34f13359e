/*
 * Firebase component factory that builds a CommonComponent from the container's
 * PlatformDependency. It is a stateless singleton reached through INSTANCE, since the constructor
 * is private.
 */
package app;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.internal.CommonComponentRegistrar;

public final class CommonComponentFactory implements ComponentFactory {
  public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

  private CommonComponentFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    int version = CommonComponentRegistrar.BuiltInFictitiousFunctionClassFactory;
    // The dependency is resolved from the container at each create call, not cached here.
    return new CommonComponent(
        componentContainer.get(PlatformDependency.class));
  }
}

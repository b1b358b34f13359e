/*
 * Provider that passes its stored factory and serializer to Component.Factory.create, adding a new
 * ComponentRegistry on every call.
 */
package o;

final class ProviderImpl extends Provider {

  private Component.Factory factory;
  private Serializer serializer;
  
  ProviderImpl(Component.Factory factory, Serializer serializer) {
    this.factory = factory;
    this.serializer = serializer;
  }

  @Override
  final Component create() {
    return this.factory.create(this.serializer, 
        new ComponentRegistry());
  }
}

/*
 * ObjectFactory that ignores its scope and parameters and returns a new ProvidedInstance on each
 * call.
 */
package o;

public final class ReadableProvider implements ObjectFactory {
    @Override // o.ObjectFactory
    public final Object create(FactoryScope factoryScope, FactoryParameters factoryParameters) {
        return new ProvidedInstance();
    }
}

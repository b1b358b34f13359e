package o;

/** Makes an object in a scope from its parameters. */
public interface ObjectFactory {
    Object create(FactoryScope scope, FactoryParameters parameters);
}

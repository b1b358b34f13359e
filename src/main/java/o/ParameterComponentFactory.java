package o;

/** Makes a component from its factory context and its keyed parameters. */
public interface ParameterComponentFactory {
    Object create(FactoryContext context, Parameters parameters);
}

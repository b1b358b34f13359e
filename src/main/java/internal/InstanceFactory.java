package internal;

/**
 * Makes an instance from the context it is created in and the parameters it is given.
 */
public interface InstanceFactory {
    Object create(FactoryContext context, FactoryParams params);
}

package internal;

/**
 * The parameters handed to an InstanceFactory along with its context.
 */
public class FactoryParams {
}

package internal;

/**
 * The context an InstanceFactory creates in: the current value it works from.
 */
public class FactoryContext {
    public Object value;

    public FactoryContext(Object value) {
        this.value = value;
    }
}

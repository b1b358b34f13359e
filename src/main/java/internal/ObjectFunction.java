package internal;

/**
 * Maps one object to another.
 */
public interface ObjectFunction {
    Object apply(Object input);
}

package o;

/** Transforms an object into another. */
public interface Transform {
    Object apply(Object input);
}

package o;

/** Transforms an object. */
public interface ObjectTransformer {
    Object apply(Object input);
}

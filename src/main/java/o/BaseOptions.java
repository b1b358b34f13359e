package o;

/** The base of a builder of options; S is the builder's own type and T what it builds. */
public abstract class BaseOptions<S extends BaseOptions<S, T>, T> {
}

package o;

/** The arguments of a named factory's object. */
public interface FactoryArguments {
}

package o;

/** The options of a named factory's object. */
public interface FactoryOptions {
}

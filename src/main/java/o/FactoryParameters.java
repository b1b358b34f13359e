package o;

/** The parameters of an object a factory makes. */
public interface FactoryParameters {
}

package o;

/** The scope a factory makes its objects in. */
public interface FactoryScope {
}

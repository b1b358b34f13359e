package o;

/**
 * A class that can't be instantiated
 */
public class NonInstantiable {
    /**
     * The private constructor means no other class can create an instance.
     */
    private NonInstantiable() {
    }
}

package o;

/**
 * An observed value; a Provider gives the value after a change.
 */
public class ObservedValue {
    public interface Provider {
        ObservedValue getAfterValue();
    }
}

package o;

/**
 * A property whose value after a change can be read (ObservableDelegate).
 */
public interface ObservableProperty {
    ObservedValue getAfterValue();
}

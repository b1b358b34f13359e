package o;

/**
 * Interface for all classes that has name.
 */
public interface NamedItem {
    /**
     * The interface sets no rule on null or uniqueness.
     */
    String getName();
}

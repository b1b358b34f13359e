package o

/**
 * Supplies the value that is used for an element.
 */
public interface ElementFallback {
    /**
     * Returns the value to use for the given [element]; by default the given [value].
     */
    public fun <T> pick(element: ElementKey<T>, value: T): T = value
}

package o;

/**
 * An action applied to a {@link ModelAdapter}.
 */
public abstract class ElementAction {
    public final int code;
    public final int index;

    public ElementAction(int code, int index) {
        this.code = code;
        this.index = index;
    }

    /**
     * Subclasses define how the code and index are applied to the adapter.
     */
    public abstract void apply(ModelAdapter modelAdapter);
}

package o;

public interface DrawingNode extends FocusTargetNodeBase {
    void draw(DrawScope drawScope);

    /**
     * Does nothing by default; implementers override it only when they need attach work.
     */
    default void onAttach() {
    }
}

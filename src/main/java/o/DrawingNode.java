/*
 * Node that draws into a DrawScope; onAttach does nothing by default.
 */
package o;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.DelegatableNode;

public interface DrawingNode extends DelegatableNode {
    void draw(DrawScope drawScope);

    default void onAttach() {
    }
}

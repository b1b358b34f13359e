package o;

import java.nio.ByteBuffer;

public class ArrayNode extends NodeBase {
    public ByteBuffer[] buffers;
    public int offset;
    public int length;
    public int[] indices;

    @Override
    public final void accept() {
        // Throws NullPointerException if visitor has not been assigned.
        visitor.visit(this);
    }
    /** contains the visitor to be called by {@link #accept()} */
    public NodeBase.Visitor<ArrayNode> visitor;
}

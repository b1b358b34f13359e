/*
 * One visit overload per node type; each node's accept picks its match.
 */
package o;

public interface ItemVisitor {
    void visit(PlainItem node);

    void visit(ItemWithName node);
}

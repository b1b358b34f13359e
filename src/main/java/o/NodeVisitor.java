/*
 * Declares one callback that receives a VisitableWorkSpec node.
 */
package o;

public interface NodeVisitor {
    void visit(VisitableWorkSpec node);
}

/*
 * A base whose subclasses each take a NodeVisitor through accept.
 */
package o;

public abstract class VisitableNode {
    public abstract void accept(NodeVisitor visitor);
}

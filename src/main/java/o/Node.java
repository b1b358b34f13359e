/*
 * Abstract linked node with a parent and a depth taken from NodeFactory.counter() at construction.
 */
package o;

public abstract class Node {
    Node parent;
    public int depth = NodeFactory.counter().nextValue();

    public abstract Node next();

    public abstract void linkTo(Node node);
}

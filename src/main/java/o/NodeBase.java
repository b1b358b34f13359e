/*
 * Declares a parameterless accept hook and a one-method generic visitor.
 */
package o;

public abstract class NodeBase {
    public abstract void accept();

    public interface Visitor<T> {
        void visit(T node);
    }
}

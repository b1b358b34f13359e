/*
 * A base for elements that accept an ElementVisitor of any two type arguments.
 */
package o;

public abstract class VisitableElement {
    public abstract void accept(ElementVisitor<?, ?> visitor);
}

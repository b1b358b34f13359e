/*
 * A visitor whose only callback takes a RelativeSizeSpan and returns nothing.
 */
package o;

public interface ElementVisitor<R, P> {
    void visit(RelativeSizeSpan element);
}

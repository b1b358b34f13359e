/*
 * Abstract element whose accept passes itself to the visitor's visit.
 */
package o;

public abstract class RelativeSizeSpan extends VisitableElement {
    @Override // o.VisitableElement
    public final void accept(ElementVisitor<?, ?> visitor) {
        visitor.visit(this);
    }
}

/*
 * Visitable node with an error code, a position, a delimiter and message fields; accept dispatches
 * to the visitor's visit overload for this type.
 */
package app;

public class ErrorNode extends VisitableNode {
    public int errorCode, position; public char delimiter; public String message, detail;
    @Override public final void accept(final NodeVisitor br) { br.visit(this); }
}

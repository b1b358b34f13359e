/*
 * Visitable node carrying a destination and a title. accept dispatches to the visitor's visit for
 * this type, and extraDescription renders "destination=x, title=y", printing null for unset
 * fields.
 */
package o;

public class LoginDestination extends VisitableNode {
    public String destination;
    private String title;

    public LoginDestination() {
    }

    public LoginDestination(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override // o.VisitableNode
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override // o.VisitableNode
    protected final String extraDescription() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("destination=");
        sb.append(this.destination);
        sb.append(", title=");
        sb.append(this.title);
        return sb.toString();
    }
}

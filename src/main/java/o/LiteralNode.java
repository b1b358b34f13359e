/*
 * A syntax-tree node holding one literal string, which it reports in its extra description and
 * routes to the visitor's visitLiteral.
 */
package o;

public class LiteralNode extends SyntaxNode {
    public String literal;

    public LiteralNode() {
    }

    public LiteralNode(String literal) {
        this.literal = literal;
    }

    @Override
    protected final String extraDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append("literal=");
        // A null literal appears as "literal=null", because StringBuilder appends null as that
        // text.
        sb.append(this.literal);
        return sb.toString();
    }

    @Override
    public final void accept(SyntaxNodeVisitor visitor) {
        visitor.visitLiteral(this);
    }
}

/*
 * A visitor of syntax nodes whose only callback takes a LiteralNode.
 */
package o;

public interface SyntaxNodeVisitor {
    void visitLiteral(LiteralNode node);
}

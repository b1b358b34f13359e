package o;

/** A node of a syntax tree. */
public abstract class SyntaxNode {
    protected abstract String extraDescription();

    public abstract void accept(SyntaxNodeVisitor visitor);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + extraDescription() + "}";
    }
}

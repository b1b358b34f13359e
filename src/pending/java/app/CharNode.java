package app;

public class CharNode extends Node {
    public char symbol;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}

/*
 * Holds a link's destination and title, dispatches itself to a visitor's overload for this type,
 * and adds both fields to its description, unset ones printing as null.
 */
package o;

/**
 * A node holding a link destination and title.
 */
public class LinkDescriptor extends DescribedNode {
    public String destination;
    private String title;

    public LinkDescriptor() {
    }

    public LinkDescriptor(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    protected final String extraDescription() {
        return "destination=" + destination + ", title=" + title;
    }
}

/*
 * Tree nodes in which each parent keeps its children as a doubly linked list, using firstChild and
 * lastChild on the parent and previous and next on each child. appendChild and insertAfter unlink
 * the moved node first, so it is never in two lists at once, and unlink repairs its neighbours and
 * the owner's end pointers. Subclasses implement accept for visitors and can add text inside
 * toString's braces through extraDescription.
 */
package app;

public abstract class ListNode {
    public ListNode parent = null;
    public ListNode firstChild = null;
    public ListNode lastChild = null;
    public ListNode previous = null;
    public ListNode next = null;

    public abstract void accept(NodeVisitor visitor);

    protected String extraDescription() {
        return "";
    }

    public ListNode getOwner() {
        return this.parent;
    }

    protected void setOwner(ListNode owner) {
        this.parent = owner;
    }

    public final void appendChild(ListNode child) {
        child.unlink();
        child.setOwner(this);
        // For example, appending C to a parent holding A and B links B.next to C and C.previous to
        // B, and moves lastChild to C.
        ListNode last = this.lastChild;
        if (last != null) {
            last.next = child;
            child.previous = last;
            this.lastChild = child;
            return;
        }
        this.firstChild = child;
        this.lastChild = child;
    }

    public final void unlink() {
        ListNode prev = this.previous;
        if (prev != null) {
            prev.next = this.next;
        } else {
            // With no previous node this node was the head, so the owner's firstChild moves on to
            // the next sibling, or to null if none.
            ListNode owner = this.parent;
            if (owner != null) {
                owner.firstChild = this.next;
            }
        }
        ListNode following = this.next;
        if (following != null) {
            following.previous = prev;
        } else {
            ListNode owner = this.parent;
            if (owner != null) {
                owner.lastChild = prev;
            }
        }
        this.parent = null;
        this.next = null;
        this.previous = null;
    }

    public final void insertAfter(ListNode sibling) {
        // If the inserted node ends up last, this node must have a parent, since sibling.parent is
        // dereferenced below.
        sibling.unlink();
        ListNode following = this.next;
        sibling.next = following;
        if (following != null) {
            following.previous = sibling;
        }
        sibling.previous = this;
        this.next = sibling;
        sibling.parent = this.parent;
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{");
        sb.append(extraDescription());
        sb.append("}");
        return sb.toString();
    }
}

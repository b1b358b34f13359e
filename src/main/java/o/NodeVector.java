package o;

/**
 * A growable vector of nodes over the array it starts with: the first size entries are in use. content and entries
 * name the same array (ReferencePool reads the one, NodeVectorSearch the other).
 */
public class NodeVector<T> {
    public T[] content;
    public Object[] entries;
    public int size;

    @SuppressWarnings("unchecked")
    public NodeVector() {
        this((T[]) new Object[16]);
    }

    public NodeVector(T[] content) {
        this.content = content;
        this.entries = content;
    }
}

package o;

/** A growable vector over the array it starts with. */
public final class NodeVector<T> {
    public T[] content;
    public int size;

    public NodeVector(T[] content) {
        this.content = content;
    }
}

package o;

/**
 * A growable array of nodes: the first size entries are in use.
 */
public class NodeVector {
    public Object[] entries = new Object[16];
    public int size;
}

package app;

import java.util.Collection;

/** An entry of a tree: a node with a name that may hold children. */
public abstract class Entry {
    public interface Node {
        Collection<Node> children();

        boolean isDirectory();

        String getName();
    }
}

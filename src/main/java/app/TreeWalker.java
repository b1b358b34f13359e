package app;

import java.util.Collection;
import java.util.Iterator;

public abstract class TreeWalker {
    public abstract Collection<String> getNames();

    public abstract void walk(Preferences preferences, Encoding encoding, Entry entry);

    // Hands each directory child to the walker registered for its name, or recurses into it when none is.
    protected static void walk(Preferences set, Encoding visitor, Entry.Node node) {
        Iterator<Entry.Node> it = node.children().iterator();
        while (it.hasNext()) {
            Entry.Node childNode = it.next();
            // Non-directory children are skipped; only directories are dispatched or descended
            // into.
            if (childNode.isDirectory()) {
                TreeWalker walker = visitor.findSubtree(childNode.getName());
                if (walker != null) {
                    // The cast assumes a directory child with a registered walker is an Entry.
                    walker.walk(set, visitor, (Entry) childNode);
                } else {
                    walk(set, visitor, childNode);
                }
            }
        }
    }
}

package app;

/** Finds the walker for a named subtree. */
public interface Encoding {
    TreeWalker findSubtree(String name);
}

/*
 * Tree of nodes tagged with four-character codes: containers carry an id and own lists of child
 * containers and leaves, and leaves carry a LeafData value. Lookups by tag scan only a container's
 * direct children in insertion order and return the first match or null. toString renders the tag
 * as text, and a container's string nests its children's strings recursively.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class Node {
    public final int tag;

    public Node(int i) {
        this.tag = i;
    }

    @Override
    public String toString() {
        return tagToString(this.tag);
    }

    // Four-character code packed big-endian into an int
    public static String tagToString(int i) {
        // Each byte, high to low, becomes one char, so 0x41424344 gives "ABCD"; the >>> 24 shift
        // already leaves only the top byte and needs no mask.
        return new java.lang.StringBuilder().append((char) (i >>> 24)).append((char) ((i >> 16) & 0xff)).append((char) ((i >> 8) & 0xff)).append((char) (i & 0xff)).toString();
    }

    static final class Leaf extends Node {
        public final LeafData value;

        public Leaf(int i, LeafData value) {
            super(i);
            this.value = value;
        }
    }

    static final class Container extends Node {
        public final long id;
        public final List<Container> containers;
        public final List<Leaf> leaves;

        public Container(int i, long j) {
            super(i);
            this.id = j;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        public final Leaf getLeaf(int i) {
            int size = this.leaves.size();
            for (int i2 = 0; i2 < size; i2++) {
                Leaf leaf = this.leaves.get(i2);
                // Duplicate tags may sit in the list, and only the earliest match is returned; the
                // same holds for getContainer.
                if (leaf.tag == i) {
                    return leaf;
                }
            }
            return null;
        }

        public final Container getContainer(int i) {
            int size = this.containers.size();
            for (int i2 = 0; i2 < size; i2++) {
                Container container = this.containers.get(i2);
                if (container.tag == i) {
                    return container;
                }
            }
            return null;
        }

        @Override
        public final String toString() {
            return new java.lang.StringBuilder().append(tagToString(this.tag)).append(" leaves: ").append(Arrays.toString(this.leaves.toArray())).append(" containers: ").append(Arrays.toString(this.containers.toArray())).toString();
        }
    }
}

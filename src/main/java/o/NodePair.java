/*
 * Pairs two groups of items with an index and records whether both sides are the same group
 * object; each item carries an id, a count and position and normal arrays of linked length.
 */
package o;

final class NodePair {
    public final Group first;
    public final boolean same;
    public final Group second;
    public final int index;

    public NodePair(Group group, int i) {
        this(group, group, i);
    }

    public NodePair(Group group, Group group2, int i) {
        this.first = group;
        this.second = group2;
        this.index = i;
        // Compares references, so two distinct groups with equal items still give false.
        this.same = group == group2;
    }

    public static final class Group {
        final Item[] items;

        public Group(Item... args) {
            this.items = args;
        }
    }

    public static final class Item {
        public final int count;
        public final int id;
        public final float[] normals;
        public final float[] positions;

        public Item(int i, float[] arr, float[] arr2, int i2) {
            this.id = i;
            // Requires positions.length * 2 == normals.length * 3, computed in long so large
            // lengths cannot overflow; for example 6 positions need 4 normals.
            if ((long) arr.length << 1 != arr2.length * 3L) {
                throw new IllegalArgumentException();
            }
            this.positions = arr;
            this.normals = arr2;
            this.count = i2;
        }
    }
}

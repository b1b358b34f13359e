package o;

/**
 * Index entries by position (NodeVectorSearch).
 */
public final class PositionIndex {
    private PositionIndex() {
    }

    public static class Entry {
        public int position;
    }
}

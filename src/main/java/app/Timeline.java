package app;

public final class Timeline {
    private Timeline() {
    }

    /** A point on the timeline. */
    public static final class Position {
    }
}

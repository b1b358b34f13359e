/*
 * A holder that cannot be instantiated, wrapping Row, a nested class with no members.
 */
package o;

public final class EventTable {
    private EventTable() {
    }

    public static class Row {
    }
}

package app;

/** Per visual line of a CodeEditText: whether it starts a logical line, and its line number. */
final class LineInfo {
    boolean[] lineStarts = new boolean[0];
    int[] lineNumbers = new int[0];
}

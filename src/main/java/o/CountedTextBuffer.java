/*
 * Pairs a mutable count, starting at zero, with a string builder.
 */
package o;

final class CountedTextBuffer {
    int count = 0;
    final StringBuilder builder;

    public CountedTextBuffer() {
        StringBuilder sb = new StringBuilder();
        this.builder = sb;
    }
}

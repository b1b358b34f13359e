/*
 * Immutable pair of strings whose text form joins them with a comma and space, such as "a, b"; a
 * null part prints as "null".
 */
package o;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final String toString() {
        return new java.lang.StringBuilder().append(this.first).append(", ").append(this.second).toString();
    }
}

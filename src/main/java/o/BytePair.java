/*
 * Holds two byte arrays as final references, without copying them.
 */
package o;

final class BytePair {
    final byte[] first;
    final byte[] second;

    BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}

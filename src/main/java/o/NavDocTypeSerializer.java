/*
 * TypeSerializer holding a fixed code table and a four-int scratch array.
 */
package o;

public final class NavDocTypeSerializer extends TypeSerializer {
    static final int[] TYPE_CODES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

    private final int[] scratch = new int[4];
}

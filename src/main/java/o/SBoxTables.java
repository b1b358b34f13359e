package o;

/**
 * The four substitution boxes (256 words each) a block cipher's round function reads
 * (WordTransform.transformWord). The cipher's key schedule fills them; it is not in this source,
 * so they start zeroed.
 */
public final class SBoxTables {
    public static final SBoxTables instance = new SBoxTables();

    public final int[][] boxes = new int[4][256];
}

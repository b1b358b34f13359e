/*
 * Table of Data Matrix symbol sizes with a lookup that picks the first entry able to hold a
 * message. lookup walks SYMBOLS in order, skipping entries that break the shape hint or the min
 * and max size, and returns the first with enough data codewords. The size checks rely on
 * getHorizontalDataRegions and getVerticalDataRegions, which turn the region count into a grid of
 * regions.
 */
package o;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class SymbolInfo {

    /**
     * Order decides the result, since lookup returns the first fit; square and rectangular entries
     * interleave by capacity.
     */
    private static SymbolInfo[] SYMBOLS = {
            //rect, dw,  ecw,   hdr,    vdr, #dr
            new SymbolInfo(false, 3, 5, 8, 8, 1),
            new SymbolInfo(false, 5, 7, 10, 10, 1),
            /*rect*/
            new SymbolInfo(true, 5, 7, 16, 6, 1),

            new SymbolInfo(false, 8, 10, 12, 12, 1),
            /*rect*/
            new SymbolInfo(true, 10, 11, 14, 6, 2),

            new SymbolInfo(false, 12, 12, 14, 14, 1),
            /*rect*/
            new SymbolInfo(true, 16, 14, 24, 10, 1),

            new SymbolInfo(false, 18, 14, 16, 16, 1),
            new SymbolInfo(false, 22, 18, 18, 18, 1),
            /*rect*/
            new SymbolInfo(true, 22, 18, 16, 10, 2),

            new SymbolInfo(false, 30, 20, 20, 20, 1),
            /*rect*/
            new SymbolInfo(true, 32, 24, 16, 14, 2),

            new SymbolInfo(false, 36, 24, 22, 22, 1),
            new SymbolInfo(false, 44, 28, 24, 24, 1),
            /*rect*/
            new SymbolInfo(true, 49, 28, 22, 14, 2),

            new SymbolInfo(false, 62, 36, 14, 14, 4),
            new SymbolInfo(false, 86, 42, 16, 16, 4),
            new SymbolInfo(false, 114, 48, 18, 18, 4),
            new SymbolInfo(false, 144, 56, 20, 20, 4),
            new SymbolInfo(false, 174, 68, 22, 22, 4),
            new SymbolInfo(false, 204, 84, 24, 24, 4, 102, 42),
            new SymbolInfo(false, 280, 112, 14, 14, 16, 140, 56),
            new SymbolInfo(false, 368, 144, 16, 16, 16, 92, 36),
            new SymbolInfo(false, 456, 192, 18, 18, 16, 114, 48),
            new SymbolInfo(false, 576, 224, 20, 20, 16, 144, 56),
            new SymbolInfo(false, 696, 272, 22, 22, 16, 174, 68),
            new SymbolInfo(false, 816, 336, 24, 24, 16, 136, 56),
            new SymbolInfo(false, 1050, 408, 18, 18, 36, 175, 68),
            new SymbolInfo(false, 1304, 496, 20, 20, 36, 163, 62),
            new LargestSymbolInfo(),
    };

    private final boolean rectangular;
    public final int dataCodewords;

    final int errorCodewords;
    public final int horizontalDataRegions;
    public final int verticalDataRegions;
    final int rsBlocks;

    /**
     * Divisor in getDataCodewordsPerBlock; the six-argument constructor sets it to dataCodewords,
     * giving one block.
     */
    private final int rsBlockSize;

    private final int dataRegions;

    /**
     * Passes dataCodewords and errorCodewords as the last two values, so rsBlockSize equals
     * dataCodewords and rsBlocks equals errorCodewords.
     */
    private SymbolInfo(boolean rectangular, int dataCodewords, int errorCodewords,
                       int horizontalDataRegions, int verticalDataRegions, int dataRegions) {
        this(rectangular, dataCodewords, errorCodewords, horizontalDataRegions,
                verticalDataRegions, dataRegions, dataCodewords, errorCodewords);
    }

    SymbolInfo(boolean rectangular, int dataCodewords, int errorCodewords,
               int horizontalDataRegions, int verticalDataRegions, int dataRegions,
               int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCodewords = dataCodewords;
        this.errorCodewords = errorCodewords;
        this.horizontalDataRegions = horizontalDataRegions;
        this.verticalDataRegions = verticalDataRegions;
        this.dataRegions = dataRegions;
        this.rsBlockSize = rsBlockData;
        this.rsBlocks = rsBlockError;
    }

    public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape,
                                    Dimension minSize, Dimension maxSize) {
        for (SymbolInfo symbol : SYMBOLS) {
            if (shape == SymbolShapeHint.FORCE_SQUARE && symbol.rectangular) {
                continue;
            }
            if (shape == SymbolShapeHint.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            // Width is regions across times horizontalDataRegions plus two per region, and height
            // likewise; an entry with 4 regions and 14 gives 2*14+4 = 32, and the first entry
            // gives 1*8+2 = 10.
            if (minSize != null
                    && (symbol.getHorizontalDataRegions() * symbol.horizontalDataRegions +
                    (symbol.getHorizontalDataRegions() << 1) < minSize.width ||
                    symbol.getVerticalDataRegions() * symbol.verticalDataRegions +
                            (symbol.getVerticalDataRegions() << 1) < minSize.height)) {
                continue;
            }
            if (maxSize != null
                    && (symbol.getHorizontalDataRegions() * symbol.horizontalDataRegions +
                    (symbol.getHorizontalDataRegions() << 1) > maxSize.width ||
                    symbol.getVerticalDataRegions() * symbol.verticalDataRegions +
                            (symbol.getVerticalDataRegions() << 1) > maxSize.height)) {
                continue;
            }
            // With no shape hint and 9 data codewords, the rectangular entry with 10 comes before
            // the square one with 12 and is returned; FORCE_SQUARE skips it and returns the 12
            // entry.
            if (dataCodewords <= symbol.dataCodewords) {
                return symbol;
            }
        }
        // Reached when no entry passes the filters with enough capacity, including when the min
        // and max sizes exclude every entry large enough.
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: "
                + dataCodewords);
    }

    /**
     * Maps the region count to regions across: 1 gives 1, 2 and 4 give 2, 16 gives 4 and 36 gives
     * 6; any other count throws.
     */
    public final int getHorizontalDataRegions() {
        switch (this.dataRegions) {
            case 1:
                return 1;
            case 2:
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    /**
     * Regions down: 1 and 2 give 1, so a 2-region symbol has its regions side by side in one row;
     * 4 gives 2, 16 gives 4 and 36 gives 6.
     */
    public final int getVerticalDataRegions() {
        switch (this.dataRegions) {
            case 1:
            case 2:
                return 1;
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    /**
     * For example, 204 data codewords with 102 per block gives 2, and 1304 with 163 gives 8.
     */
    public int getDataCodewordsPerBlock() {
        return dataCodewords / rsBlockSize;
    }

    /**
     * The index is ignored, so every block reports the same size.
     */
    public int getRsBlockSize(int index) {
        return rsBlockSize;
    }

    @Override
    public final String toString() {
        // Reports the region size, the full symbol size with two added per region, the data area
        // without them, and the data and error codeword counts.
        return (rectangular ? "Rectangular Symbol:" : "Square Symbol:") +
                " data region " + horizontalDataRegions + 'x' + verticalDataRegions +
                ", symbol size " + (getHorizontalDataRegions() * horizontalDataRegions + (getHorizontalDataRegions() << 1)) +
                'x' +
                (getVerticalDataRegions() * verticalDataRegions + (getVerticalDataRegions() << 1)) +
                ", symbol data size " + (getHorizontalDataRegions() * horizontalDataRegions) +
                'x' + (getVerticalDataRegions() * verticalDataRegions) +
                ", codewords " + dataCodewords + '+' + errorCodewords;
    }

}

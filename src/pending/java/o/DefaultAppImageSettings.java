/*
 * Passes fixed values to SymbolSizeInfo and reports ten blocks, with data length 156 for indices
 * up to 8 and 155 beyond.
 */
package o;

final class DefaultAppImageSettings extends SymbolSizeInfo {
    DefaultAppImageSettings() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override // o.SymbolSizeInfo
    public final int getBlockDataLength(int index) {
        if (index <= 8) {
            return 156;
        }
        return 155;
    }

    @Override // o.SymbolSizeInfo
    public final int getBlockCount() {
        return 10;
    }
}

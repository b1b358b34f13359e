// Stand-in for the PDF SDK, which no registry serves; a border style offered in the property
// inspector: its kind (solid, dashed, ...) and its dash pattern, by code.
package o;

public class BorderStyleItem {
    public final int typeCode;
    public final int widthCode;

    public BorderStyleItem(int typeCode, int widthCode) {
        this.typeCode = typeCode;
        this.widthCode = widthCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BorderStyleItem)) {
            return false;
        }
        BorderStyleItem item = (BorderStyleItem) other;
        return typeCode == item.typeCode && widthCode == item.widthCode;
    }

    @Override
    public int hashCode() {
        return 31 * typeCode + widthCode;
    }
}

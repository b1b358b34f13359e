// Stand-in for the PDF SDK, which no registry serves; a font offered for free text: its name.
package o;

public class FontItem {
    public final String name;

    public FontItem(String name) {
        this.name = name;
    }
}

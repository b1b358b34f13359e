// Stand-in for the PDF SDK, which no registry serves; told when a note hinter needs redrawing.
package o;

public interface HinterListener {
    void onHinterChanged();
}

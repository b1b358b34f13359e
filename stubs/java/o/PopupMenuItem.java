// Stand-in for the PDF SDK, which no registry serves; an item of the popup toolbar: its id and title.
package o;

public class PopupMenuItem {
    public final int id;
    public final String title;

    public PopupMenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}

// Stand-in for the PDF SDK, which no registry serves; an element of the document's outline: its
// title and the action a tap on it runs (none for a plain heading).
package app;

public class NavigableElement {
    public final String title;
    public final ElementAction action;

    public NavigableElement(String title, ElementAction action) {
        this.title = title;
        this.action = action;
    }
}

// Stand-in for the PDF SDK, which no registry serves; a form element: its field and its widget.
package o;

public abstract class ItemBase {
    protected final ItemMapper formField;
    protected final ItemJoin annotation;

    ItemBase(ItemMapper formField, ItemJoin annotation) {
        this.formField = formField;
        this.annotation = annotation;
    }
}

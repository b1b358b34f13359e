// Stand-in for the PDF SDK, which no registry serves; a list-box form field.
package o;

public class ListBoxFieldData extends ChoiceField {
    public ListBoxFieldData(FieldDelegate delegate) {
        super(delegate);
    }
}

// Stand-in for the PDF SDK, which no registry serves; a choice (list or combo box) form field.
package o;

public class ChoiceField extends BaseField {
    public ChoiceField(FieldDelegate delegate) {
        super(delegate);
    }
}

// Stand-in for the PDF SDK, which no registry serves; a text form field.
package o;

public class TextFieldData extends BaseField {
    public TextFieldData(FieldDelegate delegate) {
        super(delegate);
    }
}

// Stand-in for the PDF SDK, which no registry serves; a form field, read and written through its
// delegate (fieldState) and its native control.
package o;

public abstract class BaseField {
    public final FieldDelegate delegate;
    /** The same delegate, as text fields name it. */
    public final FieldDelegate fieldState;

    protected BaseField(FieldDelegate delegate) {
        this.delegate = delegate;
        this.fieldState = delegate;
    }
}

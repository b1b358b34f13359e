// Stand-in for the PDF SDK, which no registry serves; a form field, read and written through its
// delegate's native control.
package o;

public abstract class BaseField {
    public final FieldDelegate delegate;

    protected BaseField(FieldDelegate delegate) {
        this.delegate = delegate;
    }
}

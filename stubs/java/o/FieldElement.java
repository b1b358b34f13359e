// Stand-in for the PDF SDK, which no registry serves; one element (widget) of a form field: the field
// and the widget annotation it is shown by.
package o;

import com.pspdfkit.forms.FormType;

public abstract class FieldElement {
    protected final BaseField formField;
    protected final FieldWidget widget;

    public FieldElement() {
        this(null, null);
    }

    protected FieldElement(BaseField formField, FieldWidget widget) {
        this.formField = formField;
        this.widget = widget;
    }

    public BaseField getFormField() {
        return formField;
    }

    /** The element's form type, which each kind of element gives. */
    public abstract FormType getType();
}

// Stand-in for the PDF SDK, which no registry serves; one element (widget) of a form field: the field
// and the widget annotation it is shown by.
package o;

import com.pspdfkit.forms.FormType;

public abstract class FieldElement {
    protected final BaseField formField;
    protected final FieldWidget widget;
    /** The same widget, as signature fields name it. */
    protected final FieldWidget element;

    public FieldElement() {
        this(null, null);
    }

    protected FieldElement(BaseField formField, FieldWidget widget) {
        this.formField = formField;
        this.widget = widget;
        this.element = widget;
    }

    public BaseField getFormField() {
        return formField;
    }

    /** The field, as signature fields name it. */
    public BaseField getFieldData() {
        return formField;
    }

    /** The element's form type, which each kind of element gives. */
    public abstract FormType getType();
}

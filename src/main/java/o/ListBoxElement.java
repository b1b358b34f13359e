/*
 * A list-box form element that reports the LISTBOX form type and narrows the inherited form field
 * to list-box field data.
 */
package o;

import com.pspdfkit.forms.FormType;

public final class ListBoxElement extends ChoiceFieldElement {
    @Override
    public final FormType getType() {
        return FormType.LISTBOX;
    }

    @Override
    public final BaseField getFormField() {
        return (ListBoxFieldData) super.getFormField();
    }

    ListBoxElement(ListBoxFieldData listBoxFieldData, FieldWidget paintJoin) {
        super(listBoxFieldData, paintJoin);
    }
}

package o;

import com.pspdfkit.forms.FormType;

public final class ListBoxElement extends SmartSetCompanion {
    @Override
    public final FormType getType() {
        return FormType.LISTBOX;
    }

    @Override
    public final FieldData getFormField() {
        return (ListBoxFieldData) super.getFieldData();
    }

    /**
     * Takes only ListBoxFieldData, which getFormField casts back to.
     */
    ListBoxElement(ListBoxFieldData listBoxFieldData, PaintJoin paintJoin) {
        super(listBoxFieldData, paintJoin);
    }
}

/*
 * Form element for choice fields: getFormField narrows the inherited field to ChoiceField, and
 * setSelectedIndexes passes a new selection to the native form control only when it differs from
 * the current one.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceFieldElement extends FieldElement {
    ChoiceFieldElement(ChoiceField field, FieldWidget widget) {
        super(field, widget);
    }

    @Override
    public BaseField getFormField() {
        return getChoiceField();
    }

    public final void setSelectedIndexes(List<Integer> list) {
        com.pspdfkit.internal.ik.a((Object) list, "selectedIndexes");
        // Comparing with List.equals first skips the native write when nothing changed, for
        // example [1, 3] against [1, 3].
        if (!list.equals(formField.delegate.getNativeFormControl().getSelectedIndexes())) {
            // The native setter takes an ArrayList, so any other List type is copied into one
            // first.
            if (list instanceof ArrayList) {
                formField.delegate.getNativeFormControl().setSelectedIndexes((ArrayList) list);
            } else {
                formField.delegate.getNativeFormControl().setSelectedIndexes(new ArrayList<>(list));
            }
        }
    }

    public ChoiceField getChoiceField() {
        return (ChoiceField) super.getFormField();
    }
}

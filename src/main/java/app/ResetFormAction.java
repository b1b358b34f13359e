/*
 * A reset-form PDF action that adds an excludeFormFields flag to what FieldNamesItem holds.
 * equals, hashCode and toString each combine the superclass result with the flag. Two actions are
 * equal only when the superclass finds them equal and their flags match.
 */
package app;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;
import java.util.Objects;

public final class ResetFormAction extends FieldNamesItem {
    public final boolean excludeFormFields;

    @Override
    public final ActionType getType() {
        return ActionType.RESET_FORM;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so only another ResetFormAction reaches the superclass
        // comparison and then the flag comparison.
        if (!(obj instanceof ResetFormAction) || !super.equals(obj)) {
            return false;
        }
        return this.excludeFormFields == ((ResetFormAction) obj).excludeFormFields;
    }

    @Override
    public final int hashCode() {
        // Hashes the superclass hash together with the flag, so objects that equals treats as
        // equal get equal hashes.
        return Objects.hash(Integer.valueOf(super.hashCode()), Boolean.valueOf(this.excludeFormFields));
    }

    @Override
    public final String toString() {
        StringBuilder builder = com.pspdfkit.internal.v.a("ResetFormAction{");
        builder.append(super.toString());
        builder.append(", excludeFormFields=");
        builder.append(this.excludeFormFields);
        builder.append("}");
        return builder.toString();
    }

    public ResetFormAction(List<String> list, boolean excludeFormFields, List<o.BaseAction> list2) {
        super(list, list2);
        this.excludeFormFields = excludeFormFields;
    }
}

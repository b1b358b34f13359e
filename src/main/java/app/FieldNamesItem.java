/*
 * Holds a list of field names on top of the BaseAction built from the given action list. Equality,
 * hashing and toString use only the names. A static helper resolves a single field through a
 * document's form provider.
 */
package app;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.v;

import java.util.List;
import java.util.Objects;

public abstract class FieldNamesItem extends o.BaseAction {
    public final List<String> fieldNames;

    public FieldNamesItem(List<String> fieldNames, List<o.BaseAction> fieldArrays) {
        super(fieldArrays);
        ik.a((Object) fieldNames, "fieldNames");
        this.fieldNames = fieldNames;
    }

    @Override
    public boolean equals(Object obj) {
        // The action list passed to the superclass plays no part in equality, so two items with
        // equal names are equal.
        return this == obj || (!(obj instanceof FieldNamesItem) ? false : Objects.equals(this.fieldNames, ((FieldNamesItem) obj).fieldNames));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fieldNames);
    }

    @Override
    public String toString() {
        StringBuilder builder = v.a("fieldNames=");
        builder.append(this.fieldNames);
        return builder.toString();
    }

    /**
     * Delegates the lookup by name to getFieldByName on the document's form provider.
     */
    public static FormFieldEntry lookupFormValue(FormDocument document, String name) {
        return document.getFormProvider().getFieldByName(name);
    }
}

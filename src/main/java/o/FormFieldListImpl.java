/*
 * Wraps a native form field together with its page index, and retypes the inherited element list
 * as FieldElement entries.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;
import java.util.List;

public final class FormFieldListImpl extends BaseFormField {
    FormFieldListImpl(int pageIndex, NativeFormField nativeObject) {
        super(pageIndex, nativeObject);
    }

    @Override
    public final List<? extends FieldElement> getElements() {
        // Unchecked cast: it only retypes the base class's list and does not check any entry.
        return (List<? extends FieldElement>) super.getElements();
    }
}

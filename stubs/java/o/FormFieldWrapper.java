// Stand-in for the PDF SDK, which no registry serves; a form field over its native object: its page,
// its widget annotations and its elements (none here: no document has form fields).
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

public abstract class FormFieldWrapper {
    protected final int pageIndex;
    protected final NativeFormField nativeFormField;
    private final List<FormAnnotation> annotations = new ArrayList<>();
    private final List<FieldElement> elements = new ArrayList<>();

    protected FormFieldWrapper(int pageIndex, NativeFormField nativeFormField) {
        this.pageIndex = pageIndex;
        this.nativeFormField = nativeFormField;
    }

    public List<? extends FormAnnotation> getAnnotations() {
        return annotations;
    }

    public List<? extends FieldElement> getElements() {
        return elements;
    }

    /** The field's elements, as the SDK's list fields name them. */
    public List<? extends FieldElement> getItems() {
        return elements;
    }
}

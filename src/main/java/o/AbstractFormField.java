/*
 * Base for form fields that passes its index and native field up to the parent and narrows the
 * annotation list to FormAnnotation.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.List;

public abstract class AbstractFormField extends FormFieldWrapper {
    @Override
    public List<? extends FormAnnotation> getAnnotations() {
        return (List<? extends FormAnnotation>) super.getAnnotations();
    }

    AbstractFormField(int index, NativeFormField nativeFormField) {
        super(index, nativeFormField);
    }
}

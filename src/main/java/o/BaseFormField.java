/*
 * Abstract subclass whose package-private constructor passes the page and native form field to
 * AbstractFormField.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

public abstract class BaseFormField extends AbstractFormField {
    BaseFormField(int page, NativeFormField nativeFormField) {
        super(page, nativeFormField);
    }
}

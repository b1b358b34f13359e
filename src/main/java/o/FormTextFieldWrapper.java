/*
 * Text-field view of a field element that reports TEXT as its type. It answers flag and content
 * queries by casting the base class's form field to TextFieldData and reading its field state. The
 * spell-check and scroll queries invert a "do not" flag, so an empty flag set means spell check
 * and scrolling are on, while multi-line and password are off.
 */
package o;

import com.pspdfkit.forms.FormType;
import com.pspdfkit.internal.jni.NativeFormTextFlags;

public class FormTextFieldWrapper extends FieldElement {
    FormTextFieldWrapper(TextFieldData formField, FieldWidget widget) {
        super(formField, widget);
    }

    @Override
    public final FormType getType() {
        return FormType.TEXT;
    }

    public final boolean isSpellCheckEnabled() {
        // The cast throws ClassCastException if the base class holds form-field data of any other
        // type.
        final TextFieldData formField = (TextFieldData) super.getFormField();
        return !formField.fieldState.getTextFlags().contains(NativeFormTextFlags.DO_NOT_SPELL_CHECK);
    }

    public final boolean isMultiLine() {
        final TextFieldData formField = (TextFieldData) super.getFormField();
        return formField.fieldState.getTextFlags().contains(NativeFormTextFlags.MULTI_LINE);
    }

    public final String getText() {
        final TextFieldData formField = (TextFieldData) super.getFormField();
        // Text comes from the native form field's editing contents, not from the cached flags in
        // the field state.
        return formField.fieldState.getNativeFormField().getEditingContents();
    }

    public final boolean isScrollEnabled() {
        final TextFieldData formField = (TextFieldData) super.getFormField();
        return !formField.fieldState.getTextFlags().contains(NativeFormTextFlags.DO_NOT_SCROLL);
    }

    public final boolean isPassword() {
        final TextFieldData formField = (TextFieldData) super.getFormField();
        return formField.fieldState.getTextFlags().contains(NativeFormTextFlags.PASSWORD);
    }

    public final TextFieldData getTextFormField() {
        return (TextFieldData) super.getFormField();
    }
}

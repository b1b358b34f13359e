/*
 * Form field for a list of items on a given page, built from a native form field.
 */
package app;

import com.pspdfkit.internal.jni.NativeFormField;

public final class ItemListFormField extends o.FormFieldWrapper {
    ItemListFormField(int pageIndex, NativeFormField nativeFormField) { super(pageIndex,nativeFormField); }

    /**
     * Only narrows the superclass list to FieldElement entries through an unchecked cast; no
     * elements are converted or checked.
     */
    @Override
    public final java.util.List<? extends o.FieldElement> getItems() { return (java.util.List<? extends o.FieldElement>)super.getItems(); }
}

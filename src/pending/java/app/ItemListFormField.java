package app;

import com.pspdfkit.internal.jni.NativeFormField;

public final class ItemListFormField extends FormFieldBase {
    ItemListFormField(int pageIndex, NativeFormField nativeFormField) { super(pageIndex,nativeFormField); }

    @Override
    public final java.util.List<? extends FormFieldItem> getItems() { return (java.util.List<? extends FormFieldItem>)super.getItems(); }
}

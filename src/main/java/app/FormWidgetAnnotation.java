/*
 * An annotation whose type is always WIDGET and which exposes one integer property, stored under
 * key 13 of its properties. It can attach a resource built from a string when it is constructed.
 */
package app;

import com.pspdfkit.annotations.AnnotationType;

import o.AnnotationBase;

public class FormWidgetAnnotation extends AnnotationBase {
    public FormWidgetAnnotation(com.pspdfkit.internal.q1 source, boolean attached, String resource) {
        super(source, attached);
        // A null resource leaves the annotation resource unset. Otherwise the new wrapper is given
        // this annotation and the string.
        if (resource != null) {
            this.internal.setAnnotationResource(new com.pspdfkit.internal.a0(this, resource));
        }
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.WIDGET;
    }

    @Override
    public final int getIntProperty() {
        return this.properties.a(13, 0).intValue();
    }

    @Override
    public final void setIntProperty(int value) {
        // The value goes through k5.d first, and its result, cast to Integer, is what gets stored
        // under key 13.
        this.properties.a(13, Integer.valueOf((Integer) com.pspdfkit.internal.k5.d(value)));
    }
}

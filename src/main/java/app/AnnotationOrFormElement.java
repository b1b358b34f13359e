/*
 * Wraps exactly one of an annotation or a form element; each constructor stores its argument and
 * leaves the other field null.
 */
package app;

import java.util.Objects;

public final class AnnotationOrFormElement {
    public final PdfFormElement formElement;
    public final o.AnnotationBase annotation;

    public AnnotationOrFormElement(o.AnnotationBase annotation) {
        com.pspdfkit.internal.ik.a(annotation, "annotation");
        this.annotation = annotation;
        this.formElement = null;
    }

    public AnnotationOrFormElement(PdfFormElement formElement) {
        com.pspdfkit.internal.ik.a(formElement, "formElement");
        this.formElement = formElement;
        this.annotation = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationOrFormElement)) {
            return false;
        }
        AnnotationOrFormElement other = (AnnotationOrFormElement) obj;
        // Both fields are compared with null-tolerant checks, so an annotation wrapper never
        // equals a form-element wrapper, and two wrappers are equal only when they hold equal
        // objects of the same kind.
        return Objects.equals(this.annotation, other.annotation) && Objects.equals(this.formElement, other.formElement);
    }

    public final int hashCode() {
        return Objects.hash(this.annotation, this.formElement);
    }
}

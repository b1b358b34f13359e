// Stand-in for the PDF SDK, which no registry serves; an annotation's appearance resource, named by
// the string it is made with.
package com.pspdfkit.internal;

import o.AnnotationBase;

public final class a0 {
    public final AnnotationBase annotation;
    public final String resource;

    public a0(AnnotationBase annotation, String resource) {
        this.annotation = annotation;
        this.resource = resource;
    }
}

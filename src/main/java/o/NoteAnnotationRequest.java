/*
 * Builds a note-type annotation on top of AnnotationBase and stores its rectangle, contents and
 * extra text in the inherited property manager under numeric keys. A second constructor rebuilds
 * an instance from a property set, and createCopy uses it to duplicate the annotation.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

public class NoteAnnotationRequest extends AnnotationBase {
    public NoteAnnotationRequest(int pageIndex, RectF annotationRect, String contents, String extraText) {
        super(pageIndex);
        com.pspdfkit.internal.ik.a(annotationRect, "annotationRect");
        com.pspdfkit.internal.ik.a((Object) contents, "contents");
        // Besides the three caller values, the last call always stores Boolean.FALSE, so every new
        // request starts with that property false.
        propertyManager.a(9, annotationRect);
        propertyManager.a(3, contents);
        propertyManager.a(4000, extraText);
        propertyManager.a(4001, Boolean.FALSE);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @Override
    final AnnotationBase createCopy() {
        // Builds the new instance from the current internal properties through the copy
        // constructor, then calls prepareForCopy on it before returning it.
        NoteAnnotationRequest noteAnnotationRequest = new NoteAnnotationRequest(new com.pspdfkit.internal.q1(internal.getProperties()), true);
        noteAnnotationRequest.internal.prepareForCopy();
        return noteAnnotationRequest;
    }

    public NoteAnnotationRequest(com.pspdfkit.internal.q1 properties, boolean copy) {
        super(properties, copy);
    }

    @Override
    public final void onBoundsChanged(RectF bounds, RectF otherBounds) {
    }

    @Override
    public final boolean updateHead() {
        return false;
    }
}

// Stand-in for the PDF SDK, which no registry serves; an annotation on a page: its type, properties, id,
// text and bounds. The SDK's own annotation classes are built over its native record (q1): they are
// made from one, copied through one, and read it under the names their decompiled code uses
// (internal, internalAnnotation, core, annotationData, model, internalState, commentSupport: one record;
// propertyManager: the properties).
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;
import com.pspdfkit.utils.Size;

import java.util.Date;
import java.util.UUID;

public abstract class AnnotationBase {
    public final AnnotationProperties properties;
    public final AnnotationProperties propertyManager;
    public final q1 internal;
    public final q1 internalAnnotation;
    public final q1 core;
    public final q1 annotationData;
    public final q1 model;
    public final q1 internalState;
    public final q1 commentSupport;
    private final AnnotationType annotationType;
    private final String uuid = UUID.randomUUID().toString();
    private final RectF bounds = new RectF();
    private String contents;

    protected AnnotationBase(AnnotationType annotationType, int pageIndex, RectF bounds) {
        this(annotationType, new q1(new AnnotationProperties()));
        this.bounds.set(bounds);
        properties.a(1, (Object) pageIndex);
        properties.a(7, new Date());
    }

    /** A new annotation on a page; its type is the one getType gives. */
    protected AnnotationBase(int pageIndex) {
        this(null, new q1(new AnnotationProperties()));
        properties.a(1, (Object) pageIndex);
        properties.a(7, new Date());
    }

    /** An annotation read from a native record (fromCopy: the record is a copy of another's). */
    protected AnnotationBase(q1 record, boolean fromCopy) {
        this(null, record);
    }

    private AnnotationBase(AnnotationType annotationType, q1 record) {
        this.annotationType = annotationType;
        this.internal = record;
        this.internalAnnotation = record;
        this.core = record;
        this.annotationData = record;
        this.model = record;
        this.internalState = record;
        this.commentSupport = record;
        this.properties = record.getProperties();
        this.propertyManager = properties;
    }

    /** The type given at construction; the SDK's own classes give theirs here. */
    public AnnotationType getType() {
        return annotationType;
    }

    public AnnotationType getAnnotationType() {
        return getType();
    }

    public String getUuid() {
        return uuid;
    }

    public String getContents() {
        return contents;
    }

    /** The text of the annotation (its contents). */
    public String getText() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /** The bounds on the page, copied into the given rectangle or a new one. */
    public RectF getBounds(RectF out) {
        RectF result = out != null ? out : new RectF();
        result.set(bounds);
        return result;
    }

    /** Told when the bounds change from the first to the second. */
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
    }

    /** Whether the annotation's appearance is redrawn when it changes (not here). */
    public boolean updateHead() {
        return false;
    }

    /** The smallest size the annotation may be resized to. */
    public Size getMinimumSize() {
        return new Size(0.0f, 0.0f);
    }

    /** A copy of this annotation over a copy of its record. */
    AnnotationBase createCopy() {
        throw new UnsupportedOperationException("This annotation can't be copied.");
    }

    /** The annotation's flags value (key 13 of the SDK's widgets). */
    public int getIntProperty() {
        return properties.a(13, 0);
    }

    public void setIntProperty(int value) {
        properties.a(13, (Object) value);
    }

    /** Whether the annotation may not be moved, resized or deleted (flag bit 8, LOCKED). */
    public boolean isLocked() {
        return (getIntProperty() & 128) != 0;
    }

    /** Whether the flag is set (LOCKEDCONTENTS: bit 10). */
    public boolean hasFlag(com.pspdfkit.annotations.AnnotationFlags flag) {
        return flag == com.pspdfkit.annotations.AnnotationFlags.LOCKEDCONTENTS && (getIntProperty() & 512) != 0;
    }

    /** Applies a numeric setting (the stand-in keeps none). */
    public void applyValue(int value) {
    }
}

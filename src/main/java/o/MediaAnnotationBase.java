/*
 * Abstract annotation base on StringAnnotationBase that passes its three constructor arguments
 * straight to the superclass.
 */
package o;

public abstract class MediaAnnotationBase extends StringAnnotationBase {
    static {
        // Loads MediaWindowType when this class is initialized.
        final com.pspdfkit.annotations.MediaWindowType type = com.pspdfkit.annotations.MediaWindowType.USE_ANNOTATION_RECTANGLE;
    }

    MediaAnnotationBase(final com.pspdfkit.internal.q1 q1, final boolean b, final String s) {
        super(q1, b, s);
    }
}

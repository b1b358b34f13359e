/*
 * Hinter drawable whose alignment is fixed to right horizontally and centered vertically; the
 * drawable, config and listener are passed through unchanged.
 */
package o;

import com.pspdfkit.ui.note.AlignedAnnotationHinterDrawable;

public final class RightCenterHinterDrawable extends AlignedAnnotationHinterDrawable {
    public RightCenterHinterDrawable(android.graphics.drawable.Drawable drawable, HinterConfig hinterConfig, HinterListener hinterListener) {
        super(drawable, hinterConfig, hinterListener, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER);
    }
}

// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of a line annotation, at the line's middle.
package o;

import android.graphics.drawable.Drawable;

import app.NoteHinterThemeConfiguration;

public class LineAnnotationHandler extends CachedAnnotationHandler {
    public LineAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }

    @Override
    protected float[] anchor(android.graphics.RectF viewBounds) {
        return new float[] {viewBounds.centerX(), viewBounds.centerY()};
    }
}

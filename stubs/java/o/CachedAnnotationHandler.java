// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of one annotation, placed at
// an anchor of the annotation's bounds (its top-right corner unless a kind says otherwise); it is
// placed again when the annotation changes, and does nothing when disposed.
package o;

import android.graphics.drawable.Drawable;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.NoteHinterThemeConfiguration;

public class CachedAnnotationHandler extends app.NoteIconDrawable {
    public CachedAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }

    /** The point of the annotation's bounds in view coordinates the icon is centred on. */
    protected float[] anchor(RectF viewBounds) {
        return new float[] {viewBounds.right, viewBounds.top};
    }

    @Override
    public void transform(Matrix matrix) {
        super.transform(matrix);
        annotation.getBounds(sourceRect);
        destRect.set(sourceRect);
        matrix.mapRect(destRect);
        destRect.sort();
        float[] center = anchor(destRect);
        boundsRect.set((int) center[0] - halfWidth, (int) center[1] - halfHeight, (int) center[0] + halfWidth, (int) center[1] + halfHeight);
    }

    /** Places the icon again for the annotation's current bounds. */
    public void update() {
        refreshAnnotation();
        updateBoundsOnUiThread();
    }

    public void dispose() {
    }
}

// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of a square or circle annotation.
package o;

import android.graphics.drawable.Drawable;

import app.NoteHinterThemeConfiguration;

public class ShapeAnnotationHandler extends CachedAnnotationHandler {
    public ShapeAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }
}

// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of an ink, polygon or polyline annotation.
package o;

import android.graphics.drawable.Drawable;

import app.NoteHinterThemeConfiguration;

public class PathAnnotationHandler extends CachedAnnotationHandler {
    public PathAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }
}

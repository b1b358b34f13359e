// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of a stamp annotation.
package o;

import android.graphics.drawable.Drawable;

import app.NoteHinterThemeConfiguration;

public class StampAnnotationHandler extends CachedAnnotationHandler {
    public StampAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }
}

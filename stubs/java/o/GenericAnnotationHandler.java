// Stand-in for the PDF SDK, which no registry serves; the note hinter icon of a note or an annotation with comments.
package o;

import android.graphics.drawable.Drawable;

import app.NoteHinterThemeConfiguration;

public class GenericAnnotationHandler extends CachedAnnotationHandler {
    public GenericAnnotationHandler(Drawable icon, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super(icon, annotation, theme);
    }
}

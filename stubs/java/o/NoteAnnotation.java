// Stand-in for the PDF SDK, which no registry serves; a note pinned to a place on a page.
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

public class NoteAnnotation extends AnnotationBase {
    private final String iconName;

    public NoteAnnotation(int pageIndex, RectF bounds, String contents, String iconName) {
        super(AnnotationType.NOTE, pageIndex, bounds);
        this.iconName = iconName;
        setContents(contents);
    }

    public String getIconName() {
        return iconName;
    }
}

// Stand-in for the PDF SDK, which no registry serves; a file embedded in a page.
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.document.providers.DataProvider;

public class FileAnnotation extends AnnotationBase {
    private final DataProvider file;

    public FileAnnotation(int pageIndex, RectF bounds, DataProvider file) {
        super(AnnotationType.FILE, pageIndex, bounds);
        this.file = file;
    }

    /** The embedded file to share, or null when there is none. */
    public DataProvider canShareFile() {
        return file;
    }
}

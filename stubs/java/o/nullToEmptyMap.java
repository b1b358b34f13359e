// Stand-in for the PDF SDK, which no registry serves; a highlighted search hit or selection on a page:
// the rectangles it covers and the annotation it belongs to (null for text).
package o;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class nullToEmptyMap {
    /** The rectangles the highlight covers, in page coordinates. */
    public static class Rects {
        public final List<RectF> BuiltInFictitiousFunctionClassFactory = new ArrayList<>();
    }

    public final Rects ProtoBufTypeBuilder = new Rects();
    /** The highlighted annotation, or null when text is highlighted. */
    public AnnotationBase BuiltInFictitiousFunctionClassFactory;
}

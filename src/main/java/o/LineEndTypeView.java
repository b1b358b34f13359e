/*
 * Builds a chooser of line end types, one item per type, and reports the picked type to an
 * optional listener. The items are built in a static helper because they have to be passed to the
 * superclass constructor.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ne;

import java.util.ArrayList;

public class LineEndTypeView extends com.pspdfkit.internal.views.inspector.views.a {
    private LineEndListener listener;

    public LineEndTypeView(Context context, String str, java.util.List<LineEndType> list, LineEndType lineEndType, boolean z, LineEndListener lineEndListener) {
        super(context, str, createItems(context, list, z), lineEndType);
        listener = lineEndListener;
    }

    /**
     * Creates one ne per input type, in input order; when z is true the type goes in the first
     * end-type argument, otherwise in the second, and NONE fills the other.
     */
    private static java.util.List<com.pspdfkit.internal.views.inspector.views.a.b<LineEndType>> createItems(Context context, java.util.List<LineEndType> list, boolean z) {
        ArrayList arrayList = new ArrayList();
        com.pspdfkit.internal.pk style = com.pspdfkit.internal.pk.a(context);
        // Unit 1 is COMPLEX_UNIT_DIP, so 2 dp is converted to pixels and truncated; at density 3.0
        // this gives 6.
        int applyDimension = (int) TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics());
        // The color and width are computed once and shared by every item.
        int color = style.a();
        for (LineEndType lineEndType : list) {
            float f = (float) applyDimension;
            LineEndType lineEndType1 = z ? lineEndType : LineEndType.NONE;
            LineEndType lineEndType2 = !z ? lineEndType : LineEndType.NONE;
            ne preview = new ne(context, color, f, DefaultStrategy.DEFAULT_STROKE, lineEndType1, lineEndType2);
            arrayList.add(new com.pspdfkit.internal.views.inspector.views.a.b<>(preview, lineEndType));
        }
        return arrayList;
    }

    @Override
    public void onItemPicked(Object obj) {
        // The picked object is cast back to the LineEndType paired with its item; if no listener
        // is set, the pick is dropped.
        LineEndType lineEndType = (LineEndType) obj;
        LineEndListener lineEndListener = listener;
        if (lineEndListener != null) {
            lineEndListener.onLineEndTypePicked(this, lineEndType);
        }
    }

    public interface LineEndListener {
        void onLineEndTypePicked(LineEndTypeView lineEndTypeView, LineEndType lineEndType);
    }
}

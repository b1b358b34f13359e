/*
 * Shows a list of border styles as preview entries and reports the user's choice. The constructor
 * pairs each BorderStyleItem with an ne preview, chooses the initially selected item, and hands
 * both to the superclass. onItemPicked later casts the picked object back to BorderStyleItem and
 * forwards it, with this view, to the listener given at construction.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ne;
import com.pspdfkit.internal.pk;

import java.util.ArrayList;
import java.util.List;

public class BorderStyleView extends com.pspdfkit.internal.views.inspector.views.a {
    private OnBorderStylePickedListener listener;

    public BorderStyleView(Context context, String caption, List<BorderStyleItem> borderItems, BorderStyleItem itemsToPicked, OnBorderStylePickedListener onBorderStylePickedListener) {
        super(context, caption, buildItems(context, borderItems), findSelectedItem(borderItems, itemsToPicked));
        listener = onBorderStylePickedListener;
    }


    /**
     * Prefers an equal item, then one with the same typeCode and widthCode, then the first item.
     * An empty list throws IndexOutOfBoundsException. A null itemsToPicked throws
     * NullPointerException when the list is non-empty.
     */
    private static BorderStyleItem findSelectedItem(List<BorderStyleItem> borderItems, BorderStyleItem itemsToPicked) {
        for (BorderStyleItem item : borderItems) {
            if (itemsToPicked.equals(item)) {
                return item;
            }
        }

        for (BorderStyleItem item : borderItems) {
            if (itemsToPicked.typeCode == item.typeCode && itemsToPicked.widthCode == item.widthCode) {
                return item;
            }
        }
        return borderItems.get(0);
    }


    private static List<b<BorderStyleItem>> buildItems(Context context,
                                                       List<BorderStyleItem> borderItems) {
        List<b<BorderStyleItem>> items = new ArrayList<>();
        pk themeColors = pk.a(context);
        // 1dp converted to pixels
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        int color = themeColors.a();

        for (BorderStyleItem borderItem : borderItems) {
            // Each item gets its own ne with the shared color and spacing and no line ends. At
            // density 2.0 the spacing is 2 px, and at 1.5 the int cast truncates it to 1.
            ne borderStyleDrawable = new ne(context, color, space, borderItem, LineEndType.NONE, LineEndType.NONE);

            items.add(new b(borderStyleDrawable, borderItem));
        }

        return items;
    }

    @Override
    public void onItemPicked(Object item) {
        BorderStyleItem borderStyleItem = (BorderStyleItem) item;
        // With no listener, picks are ignored; a pick that is not a BorderStyleItem fails at the
        // cast above.
        if (listener != null) {
            listener.onBorderStylePicked(this, borderStyleItem);
        }
    }

    public interface OnBorderStylePickedListener {
        /**
         * Called when user picks a {@link BorderStyleItem}.
         *
         * @param borderStyleView  The view that called the method.
         * @param borderStyleItem The picked {@link BorderStyleItem}.
         */
        void onBorderStylePicked(BorderStyleView borderStyleView, BorderStyleItem borderStyleItem);
    }
}

/*
 * Shows a list of font items as a vertical scrolling list that also serves as an inspector panel.
 * The constructor passes the list, the extra item and the factory to the adapter, then sets a
 * vertical layout and one item decoration. Height queries are answered from the view's own measure
 * results.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

import java.util.List;

public final class PropertyInspectorRecyclerView extends RecyclerView implements InspectorPanel {
    private final List<FontItem> items;
    private final FontPickerInspectorView.BuiltInFictitiousFunctionClassFactory factory;
    private com.pspdfkit.internal.q9 adapter;

    public PropertyInspectorRecyclerView(Context context, List<FontItem> list, FontItem toolCatalogConfiguration, FontPickerInspectorView.BuiltInFictitiousFunctionClassFactory baseAnnotationCreationStrategyFactory) {
        super(context);
        items = list;
        factory = baseAnnotationCreationStrategyFactory;
        adapter = new com.pspdfkit.internal.q9(getContext(), this, list, toolCatalogConfiguration, baseAnnotationCreationStrategyFactory);
        setAdapter(adapter);
        // Passing false keeps items in top-to-bottom order instead of reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
        addItemDecoration(new com.pspdfkit.internal.zk(getContext(), null));
    }

    /**
     * The measured height stays zero until the first measure pass.
     */
    @Override public final int getSuggestedHeight() {
        return getMeasuredHeight();
    }

    @Override public final int getPropertyInspectorMaxHeight() {
        // The maximum is the current measured height, so it always matches the suggested height.
        return getMeasuredHeight();
    }

    @Override public final int getPropertyInspectorMinHeight() {
        return getMinimumHeight();
    }

    @Override public final void bindController(InspectorPanelController inspectorController) {

    }

    @Override public final void unbindController() {

    }

    @Override public final View getView() {
        return this;
    }
}

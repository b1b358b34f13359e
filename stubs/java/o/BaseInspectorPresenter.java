// Stand-in for the PDF SDK, which no registry serves; the base of the property inspector's
// controllers: the inspector view it fills, shown and hidden here, and whether it is ready (an
// inspector was prepared for it).
package o;

import android.content.Context;
import android.view.View;

import com.pspdfkit.ui.inspector.PropertyInspector;

public abstract class BaseInspectorPresenter {
    private final PresenterHost host;
    private final PropertyInspector inspectorView;
    private boolean ready;
    private boolean bound;

    protected BaseInspectorPresenter(Context context, PresenterHost host) {
        this.host = host;
        this.inspectorView = new PropertyInspector(context);
        inspectorView.setVisibility(View.GONE);
    }

    public PropertyInspector getInspectorView() {
        return inspectorView;
    }

    /** Whether an inspector was prepared for this controller. */
    protected boolean isPresenterReady() {
        return ready;
    }

    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
        ready = true;
    }

    /** Shows the inspector when the controller asks for it. */
    public void showInspector() {
        if (shouldShowInspector()) {
            inspectorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideInspector() {
        inspectorView.setVisibility(View.GONE);
    }

    /** Marks the controller bound (after it has bound itself). */
    protected void notifyBound() {
        bound = true;
    }

    public abstract boolean shouldShowInspector();
}

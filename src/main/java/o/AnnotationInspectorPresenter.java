/*
 * Shows a property inspector for the annotation selected in an AnnotationEditingCallback host.
 * bind registers this presenter and an editing-mode listener with the host, and unbind removes
 * both. The inspector is rebuilt whenever the editing mode changes or the inspector is being
 * prepared, using tabs from a data source created for each bound host. The host and data source
 * fields are shared by every path, and the inspector is hidden whenever either is missing or no
 * annotation is selected.
 */
package o;

import android.content.Context;

import com.pspdfkit.internal.kk;
import com.pspdfkit.internal.x0;
import com.pspdfkit.ui.inspector.PropertyInspector;

import java.util.List;

public final class AnnotationInspectorPresenter extends BaseInspectorPresenter implements InspectorContract {

    private AnnotationEditingCallback annotationHost;

    private x0 dataSource;

    /**
     * Entering editing mode does nothing here, because the inspector is only filled when the mode
     * changes or the inspector is prepared.
     */
    private final AnnotationListenerRegistry.EditingModeListener listener = new AnnotationListenerRegistry.EditingModeListener() {
        @Override
        public final void onEnterAnnotationEditingMode(AnnotationEditingCallback annotationHost) {
        }

        @Override
        public final void onChangeAnnotationEditingMode(AnnotationEditingCallback annotationHost) {
            refreshInspector();
        }

        @Override
        public final void onExitAnnotationEditingMode(AnnotationEditingCallback annotationHost) {
            hideInspector();
        }
    };

    public AnnotationInspectorPresenter(Context context, PresenterHost presenterHost) {
        super(context, presenterHost);
        getInspectorView().setId(com.pspdfkit.R.id.pspdf__annotation_editing_inspector);
        getInspectorView().setCancelOnTouchOutside(true);
    }

    private void refreshInspector() {
        // Any missing piece hides the inspector instead of leaving stale tabs on screen: the
        // presenter is not ready, there is no host, no data source, or nothing is selected.
        if (!super.isPresenterReady() || annotationHost == null || annotationHost.getCurrentlySelectedAnnotation() == null || dataSource == null) {
            hideInspector();
        } else {
            // Cleared before the new tabs are fetched, so an empty tab list hides an inspector
            // that no longer holds the previous annotation's views.
            getInspectorView().clearInspectorViews();
            List<InspectorView> tabs = dataSource.b(annotationHost.getCurrentlySelectedAnnotation());
            if (tabs.isEmpty()) {
                hideInspector();
                return;
            }
            getInspectorView().setInspectorViews(tabs, false);
            getInspectorView().setTitle(kk.a(annotationHost.getCurrentlySelectedAnnotation().getType()));
        }
    }

    @Override
    public final void unbind() {
        AnnotationEditingCallback annotationHost1 = annotationHost;
        if (annotationHost1 != null) {
            annotationHost1.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(listener);
            annotationHost1.unbindAnnotationInspectorController();
            annotationHost = null;
        }
        hideInspector();
    }

    @Override
    public final void bind(AnnotationEditingCallback annotationHost) {
        // Unbinding first detaches the listener and controller from any previous host, so only one
        // host drives this presenter at a time.
        unbind();
        this.annotationHost = annotationHost;
        dataSource = new x0(annotationHost);
        annotationHost.bindAnnotationInspectorController(this);
        annotationHost.getAnnotationManager().addOnAnnotationEditingModeChangeListener(listener);
        // Refreshes right away, so an annotation already selected at bind time gets its tabs
        // without waiting for a mode change.
        refreshInspector();
        notifyBound();
    }

    @Override
    public final boolean isBound() {
        return annotationHost != null;
    }

    @Override
    public final void onPreparePropertyInspector(PropertyInspector propertyInspector) {
        super.onPreparePropertyInspector(propertyInspector);
        refreshInspector();
    }

    @Override
    public final boolean shouldShowInspector() {
        // Repeats the null checks from refreshInspector, then asks the data source whether the
        // selected annotation has anything to inspect.
        return dataSource != null && annotationHost != null && annotationHost.getCurrentlySelectedAnnotation() != null && dataSource.c(annotationHost.getCurrentlySelectedAnnotation());
    }
}

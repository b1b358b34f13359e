/*
 * Helper view whose setup turns viewMeasureEnabled off. It calls refreshLayoutState after
 * attaching, after visibility changes and after elevation changes. It hands itself to the
 * container through applyToContainer and shrinks its layout widget to zero after each layout pass.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

/** Helper view that refreshes its layout state on changes and keeps its own widget at zero size. */
public class SessionCheckInView extends ContainerHelperView {
    public SessionCheckInView(Context context) {
        super(context);
    }

    public SessionCheckInView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SessionCheckInView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected final void initAttributes(AttributeSet attributeSet) {
        super.initAttributes(attributeSet);
        // Assigned after super.initAttributes so that whatever the superclass set is overridden.
        this.viewMeasureEnabled = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the super call so the refresh sees the state just applied; the same order
        // holds in the two setters below.
        refreshLayoutState();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refreshLayoutState();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        refreshLayoutState();
    }

    @Override
    protected final void applyLayoutToContainer(ContainerLayout containerLayout) {
        applyToContainer(containerLayout);
    }

    @Override
    public final void onPostLayout() {
        // The cast requires the parent to supply ContainerLayout.LayoutParams; any other params
        // type throws ClassCastException.
        ContainerLayout.LayoutParams layoutParams = (ContainerLayout.LayoutParams) getLayoutParams();
        layoutParams.widget.setWidth(0);
        layoutParams.widget.setHeight(0);
    }
}

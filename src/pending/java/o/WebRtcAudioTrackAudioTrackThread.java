/*
 * Holds an arbitrary payload and a TypeAttribute widget for the constraint layout code. getWidget
 * creates the widget lazily. setWidget keeps only TypeAttribute instances and clears the field for
 * any other widget, including null. reset writes the stored value into the widget's state and
 * restores percent -1, begin 0 and end -1. getOwner always returns null.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class WebRtcAudioTrackAudioTrackThread implements WidgetHolder, ConstraintHost {

    private int value;

    private Object payload;
    private int index;
    private TypeAttribute widget;

    @Override
    public final void setPayload(Object obj) {
        this.payload = obj;
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final void reset() {
        // A widget must be present first, either from getWidget or from setWidget with a
        // TypeAttribute. Otherwise this line throws NullPointerException.
        this.widget.setState(this.value);
        TypeAttribute attribute = this.widget;
        attribute.percent = -1.0F;
        attribute.begin = 0;
        attribute.end = -1;
    }

    @Override
    public final void setWidget(ConstraintWidget constraintWidget) {
        if (constraintWidget instanceof TypeAttribute) {
            this.widget = (TypeAttribute) constraintWidget;
        } else {
            this.widget = null;
        }
    }

    @Override
    public final WidgetHolder getOwner() {
        return null;
    }

    @Override
    public final ConstraintWidget getWidget() {
        // A later getWidget after a non-TypeAttribute setWidget gets a fresh TypeAttribute here.
        if (this.widget == null) {
            this.widget = new TypeAttribute();
        }
        return this.widget;
    }
}

/*
 * Wraps a helper widget as a constraint reference that collects arbitrary objects through add, so
 * callers can chain the calls. apply does nothing here. getConstraintWidget hands back whatever
 * getHelperWidget returns, so layout code that asks this reference for its widget gets the
 * helperWidget field.
 */
package o;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

import java.util.ArrayList;
import java.util.Collections;

public class HelperWidgetReference extends ConstraintReference implements Facade {
    private HelperWidget helperWidget;
    public ArrayList<Object> values = new ArrayList();
    public final State state;
    final State.Helper helper;

    public HelperWidgetReference(State state, State.Helper helper) {
        super(state);
        this.state = state;
        this.helper = helper;
    }

    /**
     * Appends the objects in argument order, keeping duplicates, and returns this same reference
     * so calls can be chained.
     */
    public final HelperWidgetReference add(Object... objects) {
        Collections.addAll(this.values, objects);
        return this;
    }

    @Override
    public void apply() {
    }

    public HelperWidget getHelperWidget() {
        return this.helperWidget;
    }

    @Override
    public final ConstraintWidget getConstraintWidget() {
        return getHelperWidget();
    }
}

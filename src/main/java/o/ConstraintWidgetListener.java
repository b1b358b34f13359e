/*
 * Declares callbacks for a start, for each ConstraintWidget, and for completion.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface ConstraintWidgetListener {

    void onStart();

    void onWidget(ConstraintWidget constraintWidget);

    void onComplete();
}

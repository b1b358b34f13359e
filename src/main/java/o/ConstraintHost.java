/*
 * Contract for objects holding a replaceable ConstraintWidget, a Facade resolver, an arbitrary tag
 * and a reset operation.
 */
package o;

import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface ConstraintHost {
  ConstraintWidget getConstraintWidget();

  void setConstraintWidget(ConstraintWidget widget);

  void reset();

  Facade getResolver();

  void setTag(Object obj);

  Object getTag();
}

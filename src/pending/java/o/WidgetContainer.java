/*
 * Extends ConstraintWidget with a list of child widgets and sets each added child's P field to
 * this container. addChild moves a widget out of the container its P points to. updateChildren
 * recurses through nested containers. findIgnoreUnknownProperties passes the visitor to this
 * widget first and then to each child in list order.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
  public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

  public WidgetContainer() {
  }

  public WidgetContainer(int x, int y) {
    super(x, y);
  }

  @Override
  public void isLayoutRequested() {
    // The child list is emptied before the superclass method runs.
    this.children.clear();
    super.isLayoutRequested();
  }

  public final void addChild(ConstraintWidget widget) {
    this.children.add(widget);
    // When the widget already has a P, it is removed from that container's children and
    // isLayoutRequested is called on it before P is set to this; if P is already this container,
    // the earlier list entry is removed, leaving a single one.
    if (widget.P != null) {
      ((WidgetContainer) widget.P).children.remove(widget);
      widget.isLayoutRequested();
    }
    widget.P = this;
  }

  public void updateChildren() {
    // children is public and not final, so it may have been set to null, in which case there is
    // nothing to walk.
    if (this.children == null) {
      return;
    }
    int size = this.children.size();
    for (int i = 0; i < size; i++) {
      ConstraintWidget child = this.children.get(i);
      if (child instanceof WidgetContainer) {
        ((WidgetContainer) child).updateChildren();
      }
    }
  }

  @Override
  public final void findIgnoreUnknownProperties(zb visitor) {
    super.findIgnoreUnknownProperties(visitor);
    int size = this.children.size();
    for (int i = 0; i < size; i++) {
      this.children.get(i).findIgnoreUnknownProperties(visitor);
    }
  }
}

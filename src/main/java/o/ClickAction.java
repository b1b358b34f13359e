package o;

import android.view.View;

/**
 * Every click runs the bound item's action; the clicked view is not used.
 * Built with a target and a name instead, every click calls handleClick with both.
 */
public final class ClickAction implements View.OnClickListener {
  private ActionItem action;
    private String name;
    private ClickTarget target;

  @Override
  public final void onClick(View view) {
    if (action == null) {
        ClickTarget.handleClick(this.target, this.name);
        return;
    }
    ActionItem.performAction(action);
  }

  public ClickAction(ActionItem bottomNavItemBinder) {
    action = bottomNavItemBinder;
  }

    public ClickAction(ClickTarget target, String name) {
        this.target = target;
        this.name = name;
    }
}

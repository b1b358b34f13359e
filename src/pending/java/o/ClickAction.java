package o;

import android.view.View;

/**
 * Every click runs the bound item's action; the clicked view is not used.
 */
public final class ClickAction implements View.OnClickListener {
  private ActionItem action;

  @Override
  public final void onClick(View view) {
    ActionItem.performAction(action);
  }

  public ClickAction(ActionItem bottomNavItemBinder) {
    action = bottomNavItemBinder;
  }
}

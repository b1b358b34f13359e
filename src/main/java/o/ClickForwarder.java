/*
 * Forwards each click to ClickTarget.onTargetClicked with the target given at construction,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
  public final ClickTarget target;

  @Override
  public final void onClick(View view) {
    ClickTarget.onTargetClicked(target);
  }

  public ClickForwarder(ClickTarget tabsLayoutManager) {
    target = tabsLayoutManager;
  }
}

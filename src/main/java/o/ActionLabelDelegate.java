/*
 * Gives a view's click action a custom spoken label. The constructor resolves the string once, and
 * every node-info setup adds that labelled action.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

final class ActionLabelDelegate extends AccessibilityDelegateCompat {
  private final AccessibilityNodeInfoCompat.AccessibilityActionCompat labelAction;

  public ActionLabelDelegate(Context context, int stringResId) {
    labelAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK,
      context.getString(stringResId));
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // The superclass fills the default node info first, so the labelled click action is added on
    // top of it.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(labelAction);
  }
}

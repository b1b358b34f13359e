package o;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Gives the host's click action a spoken label from a string resource. The string is resolved once
 * in the constructor.
 */
final class ActionLabelDelegate extends AccessibilityDelegateCompat {
  private final NodeInfoCompat.Action labelAction;

  public ActionLabelDelegate(Context context, int stringResId) {
    labelAction = new NodeInfoCompat.Action(AccessibilityNodeInfo.ACTION_CLICK,
      context.getString(stringResId));
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
    // The default node info is filled first, then the labelled click action is added.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(labelAction);
  }
}

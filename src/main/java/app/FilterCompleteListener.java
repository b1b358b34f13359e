/*
 * When a filter pass finishes, asks RefreshFilterAction.Companion to show the drop-down for the
 * held NewMessageNavFragment, whatever the result count.
 */
package app;

import android.widget.Filter;

import com.prirero.android.fragments.conversation.NewMessageNavFragment;

import o.RefreshFilterAction;

public final class FilterCompleteListener implements Filter.FilterListener {
  private NewMessageNavFragment annotations;

  public FilterCompleteListener(NewMessageNavFragment filterableList) {
    annotations = filterableList;
  }

  @Override
  final public void onFilterComplete(int c) {
    RefreshFilterAction.Companion.showDropDown(annotations);
  }
}

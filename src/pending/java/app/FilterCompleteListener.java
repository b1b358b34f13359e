package app;

import android.widget.Filter;

public final class FilterCompleteListener implements Filter.FilterListener {
  private FilterableList annotations;

  public FilterCompleteListener(FilterableList filterableList) {
    annotations = filterableList;
  }

  @Override
  final public void onFilterComplete(int c) {
    // The result count is ignored, so every finished filter pass triggers a refresh.
    RefreshFilterAction.refresh(annotations);
  }
}

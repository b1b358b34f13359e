package o;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;

public class FragmentSessionsNavBinding<H extends FragmentSessionsNavBinding.ViewHolder, I extends BaseSessionRowInfo>
  extends ObservableCombineLatestLatestCoordinator<H, I> {

  @Override
  protected final JsonNode createRowJson() {
    return ThemeHelper.getInstance()
      .getRowThemeProvider()
      .getRow(
        getRowType(),
        getRowData(),
        getRowInfo()
          .getSessionRowThemeOverride(
            SessionsNavFragment.SessionType.fromRowType(getRowType())
          )
      );
  }

  public static class ViewHolder extends ObservableCombineLatestLatestCoordinator.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}

/*
 * Row inflater for session rows that takes its JSON row theme from the shared ThemeHelper theme,
 * passing any override the nav document holds for that row's session type.
 */
package o;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;

import app.BaseRowInflater;

public class FragmentSessionsNavBinding<H extends FragmentSessionsNavBinding.ViewHolder, I extends BaseSessionRowInfo>
  extends BaseRowInflater<H, I> {

  @Override
  protected final JsonNode themedRow() {
    return ThemeHelper.getInstance()
      .getTheme()
      .getRow(
        currentRowRenderType(),
        nodeOrMissing(),
        getRenderableNavDoc()
          .getSessionRowThemeOverride(
            SessionsNavFragment.SessionType.fromRenderType(currentRowRenderType())
          )
      );
  }

  public static class ViewHolder extends BaseRowInflater.RowViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}

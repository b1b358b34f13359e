package o;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;

public class FragmentSessionsNavBinding<H extends FragmentSessionsNavBinding.ViewHolder, I extends BaseSessionRowInfo>
  extends Inflater {

  @Override
  protected final JsonNode createRowJson() {
    return ThemeHelper.getInstance()
      .getTheme()
      .getRow(
        getRowRenderType(),
        nav,
        getNavDoc()
          .getSessionRowThemeOverride(
            SessionsNavFragment.SessionType.fromRenderType(getRowRenderType())
          )
      );
  }

  public static class ViewHolder extends Inflater.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}

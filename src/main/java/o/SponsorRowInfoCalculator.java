package o;

import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SponsorRowInfo;
import com.prirero.android.utils.RenderValues;

/** A sponsor's cell: the base row values plus the label on it (its text, spoken prefix and colours). */
public final class SponsorRowInfoCalculator extends DefaultRowInfoCalculator {

    @Override
    public BaseRowInfo buildRowInfo(RenderValues values) {
        SponsorRowInfo info = (SponsorRowInfo) super.buildRowInfo(values);
        info.text = renderString(values, "label");
        info.prefix = renderString(values, "label_prefix");
        // Colours that are missing or unreadable are white.
        info.backgroundColor = ThemeHelper.getInstance().parseColorOrDefault(renderString(values, "label_color"), -1);
        info.textColor = ThemeHelper.getInstance().parseColorOrDefault(renderString(values, "label_text_color"), -1);
        return info;
    }

    @Override
    protected BaseRowInfo newRowInfo() {
        return new SponsorRowInfo();
    }

    @Override
    protected RowInfo createInfoObject() {
        return new SponsorRowInfo();
    }
}

package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;
import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.utils.RenderValues;

/** The base of the session rows' calculators: the common row values plus the session's type, description and whether it is online. */
public abstract class SessionRowPreCalculator extends DefaultRowInfoCalculator {

    public BaseSessionRowInfo calculateSessionRow(RenderValues data) {
        BaseSessionRowInfo row = (BaseSessionRowInfo) super.buildRowInfo(data);
        row.sessionType = renderString(data, "session_type");
        row.description = renderString(data, "description");
        row.voIP = Boolean.TRUE.equals(CouchTyper.toBoolean(renderString(data, "voip")));
        return row;
    }
}

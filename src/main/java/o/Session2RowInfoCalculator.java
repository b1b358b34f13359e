/*
 * Builds Session2RowInfo rows from RenderValues: all three calculation entry points route to one
 * helper that extends the base session row with start, end, title, tag and registration strings.
 */
package o;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.ui.inflaters.rowinfo.Session2RowInfo;
import com.prirero.android.utils.RenderValues;

public final class Session2RowInfoCalculator extends SessionRowPreCalculator {

    @Override
    public final BaseSessionRowInfo calculateSessionRow(RenderValues data) {
        return buildSessionRow(data);
    }

    @Override
    public final BaseRowInfo buildRowInfo(RenderValues data) {
        return buildSessionRow(data);
    }

    @Override
    public final RowInfo preCalculateRow(RenderValues data) {
        return buildSessionRow(data);
    }

    private Session2RowInfo buildSessionRow(RenderValues data) {
        // The cast requires the superclass result to be a Session2RowInfo; any other type throws
        // ClassCastException.
        Session2RowInfo row = (Session2RowInfo) super.calculateSessionRow(data);

        row.start = renderString(data, "start");
        row.end = renderString(data, "end");
        row.fullLineTitle = renderString(data, "full_line_title");

        row.tag = renderString(data, "tag");
        row.registered = renderString(data, "registered");
        row.tagColor = renderString(data, "tag_color");
        row.tagFontColor = renderString(data, "tag_font_color");
        // The hidden flag is converted from its rendered string with CouchTyper rather than kept
        // as text.
        row.endDateHidden = CouchTyper.toBoolean(renderString(data, "end_date_hidden"));

        return row;
    }

    /**
     * Both factories return a fresh Session2RowInfo on each call.
     */
    @Override
    public final BaseRowInfo newRowInfo() {
        return new Session2RowInfo();
    }

    @Override
    public final RowInfo createInfoObject() {
        return new Session2RowInfo();
    }
}

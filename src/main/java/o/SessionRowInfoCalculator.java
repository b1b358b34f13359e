/*
 * Builds session rows from render values. All three entry points return the same row: the one the
 * superclass computes, with seven rendered strings added (the tag, its three colours, the track
 * indicator colour, start and registered). Both factory methods create a SessionRowInfo.
 */
package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SessionRowInfo;
import com.prirero.android.utils.RenderValues;

public final class SessionRowInfoCalculator extends SessionRowPreCalculator {
    @Override
    public BaseSessionRowInfo calculateSessionRow(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    @Override
    public BaseRowInfo buildRowInfo(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    @Override
    public com.prirero.android.ui.inflaters.rowinfo.RowInfo preCalculateRow(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    private SessionRowInfo buildSessionRowInfo(RenderValues renderValues) {
        // The call goes to the superclass on purpose, because this class's own calculateSessionRow
        // calls back into this method and would recurse without end; the cast holds only when that
        // row is a SessionRowInfo.
        SessionRowInfo result = (SessionRowInfo) super.calculateSessionRow(renderValues);
        // Each value is stored as rendered text, and the colours are not parsed here.
        result.tag = renderString(renderValues, "tag");
        result.tagColor = renderString(renderValues, "tag_color");
        result.tagTitleColor = renderString(renderValues, "tag_title_color");
        result.tagBorderColor = renderString(renderValues, "tag_border_color");
        result.trackIndicatorColor = renderString(renderValues, "track_indicator_color");
        result.start = renderString(renderValues, "start");
        result.registered = renderString(renderValues, "registered");
        return result;
    }

    @Override
    public BaseRowInfo newRowInfo() {
        return new SessionRowInfo();
    }

    @Override
    public com.prirero.android.ui.inflaters.rowinfo.RowInfo createInfoObject() {
        return new SessionRowInfo();
    }
}

/*
 * Builds person rows by taking the parent's row info and adding a rendered position value, and
 * both row-building paths give the same result.
 */
package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

public final class PersonRowInfoCalculator extends DefaultRowInfoCalculator {
    @Override
    public final BaseRowInfo newRowInfo() {
        return new PersonRowInfo();
    }

    @Override
    public final RowInfo createInfoObject() {
        return new PersonRowInfo();
    }

    @Override
    public final BaseRowInfo buildRowInfo(RenderValues renderUtil) {
        // Requires the parent to return a PersonRowInfo, otherwise the cast throws
        // ClassCastException.
        PersonRowInfo personRowInfo = (PersonRowInfo) super.buildRowInfo(renderUtil);
        personRowInfo.position = renderString(renderUtil, "position");
        return personRowInfo;
    }

    @Override
    public final RowInfo preCalculateRow(RenderValues renderUtil) {
        // Calls the parent's buildRowInfo rather than its preCalculateRow, so this result matches
        // buildRowInfo above.
        PersonRowInfo personRowInfo = (PersonRowInfo) super.buildRowInfo(renderUtil);
        personRowInfo.position = renderString(renderUtil, "position");
        return personRowInfo;
    }
}

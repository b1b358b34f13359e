package o;

import com.prirero.android.models.navdoc.RenderableNavDoc;
import com.prirero.android.models.navdoc.RowRenderType;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

/** Works out a row's info from its render values, with the templates of the doc it is set up for. */
public interface RowRenderer<I extends RowInfo> {
    void init(RenderableNavDoc doc, RowRenderType rowRenderType);

    I preCalculateRow(RenderValues renderValues);
}

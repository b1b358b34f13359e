package o;

import com.prirero.android.models.navdoc.RenderableNavDoc;
import java.util.List;
import java.util.Map;

/** Keeps the rows of one nav doc, as the rows' maps it was given. */
public abstract class RowInfoManager<T> {
    protected final RenderableNavDoc navDoc;
    protected final List<Map<String, Object>> rows;

    protected RowInfoManager(RenderableNavDoc navDoc, List<Map<String, Object>> rows) {
        this.navDoc = navDoc;
        this.rows = rows;
    }

    public RenderableNavDoc getNavDoc() {
        return navDoc;
    }

    public List<Map<String, Object>> getRows() {
        return rows;
    }
}

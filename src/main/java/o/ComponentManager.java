/*
 * Specialises RowInfoManager to BaseRowInfo rows, passing a renderable nav document and a list of
 * string-keyed maps straight to the superclass.
 */
package o;

import com.prirero.android.models.navdoc.RenderableNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

import java.util.List;
import java.util.Map;

public final class ComponentManager extends RowInfoManager<BaseRowInfo> {
    public ComponentManager(RenderableNavDoc renderableNavDoc, List<Map<String, Object>> list) {
        super(renderableNavDoc, list);
    }
}

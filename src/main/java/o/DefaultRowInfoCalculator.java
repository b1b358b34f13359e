/*
 * Fills a row info object from rendered template values. The base calculator prepares the object,
 * each display field is then read from its own key, and swipe actions are converted from raw data
 * into a typed list. The two overrides send the base class hooks to buildRowInfo and newRowInfo.
 */
package o;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prirero.android.models.block.SwipeAction;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.ObjectMapperFactory;
import com.prirero.android.utils.RenderValues;
import com.prirero.android.utils.image.ScaleMode;
import java.util.List;

public class DefaultRowInfoCalculator<I extends BaseRowInfo> extends RowInfoCalculator {
    public I buildRowInfo(RenderValues renderValues) {
        // This calls the superclass version, not the override below, so there is no recursion back
        // into buildRowInfo.
        BaseRowInfo info = (BaseRowInfo) super.preCalculateRow(renderValues);
        info.title = renderString(renderValues, "title");
        info.subtitle = renderString(renderValues, "subtitle");
        info.badge = renderString(renderValues, "badge");
        info.image = renderString(renderValues, "img");
        info.placeHolder = renderString(renderValues, "placeholder_img");
        info.imageScaleMode = ScaleMode.fromString(renderString(renderValues, "img_scale_mode"));
        info.backgroundImage = renderString(renderValues, "background_img");
        info.label = renderString(renderValues, "label");
        info.tag = renderString(renderValues, "tag");
        info.icon = renderString(renderValues, "icon");
        info.footer = renderString(renderValues, "footer");
        // If the key is absent, swipeActions keeps whatever value the prepared object already had.
        Object obj = renderValues.get("swipe_actions");
        if (obj != null) {
            // The anonymous TypeReference keeps the List<SwipeAction> element type, which a plain
            // List.class would lose.
            info.swipeActions = ObjectMapperFactory.getObjectMapper().convertValue(obj, new TypeReference<List<SwipeAction>>() {
            });
        }
        return (I) info;
    }

    protected I newRowInfo() {
        return (I) new BaseRowInfo();
    }

    /**
     * Base class callers that ask for a precalculated row get the fully populated info.
     */
    @Override
    public RowInfo preCalculateRow(RenderValues renderValues) {
        return buildRowInfo(renderValues);
    }

    @Override
    protected RowInfo createInfoObject() {
        return newRowInfo();
    }
}

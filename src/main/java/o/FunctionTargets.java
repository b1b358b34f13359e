package o;

import com.prirero.android.utils.RenderValues;
import common.TemplateRenderer;

/** The function targets carried by push events. */
public final class FunctionTargets {
    private FunctionTargets() {
    }

    /** The target of [event], its template rendered with [values]. */
    public static String fromEvent(String event, RenderValues values) {
        return TemplateRenderer.INSTANCE.render(event, values);
    }
}

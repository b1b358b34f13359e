package o;

import com.prirero.android.utils.RenderValues;

import java.util.Map;

import common.TemplateRenderer;

/** Renders the doc's template named [key] against a row's values; a key with no template gives "". */
public final class MustacheRenderer {
    private MustacheRenderer() {}

    public static String render(String key, Map<String, Object> templates, RenderValues values) {
        Object template = templates == null ? null : templates.get(key);
        return TemplateRenderer.render(template == null ? null : template.toString(), values);
    }
}

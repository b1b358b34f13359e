package o;

import android.text.TextUtils;

import com.prirero.android.utils.DoNotRenderValues;
import common.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MustacheHelper {

    /**
     * Cache keyed by the full template text. It is never evicted, and 500 is only the initial
     * capacity.
     */
    private static ConcurrentMap<String, Template> templateCache = new ConcurrentHashMap<>(500);
    private static final String TAG = "MustacheHelper";
    
    /**
     * Renders a template with a given scope. If the scope is the do-not-render marker, the template is returned as is.
     *
     * @param template the template to be rendered
     * @param scope is an object that will be used as the scope when executing the template
     *
     * @return rendered template, the original template for the do-not-render marker, or an empty string on errors
     */
    public static String renderTemplate(String template, Object scope) {
        // If the scope is the do-not-render marker, let's just return the template as is.
        if (scope == DoNotRenderValues.INSTANCE) {
            return template;
        }

        try {
            // A null or empty template returns "" before the cache is touched.
            if (TextUtils.isEmpty(template)) {
                return "";
            }

            final Template tpl;
            
            // Search template cache for pre parsed mustache and parse if not found.
            if (!templateCache.containsKey(template)) {
                tpl = Mustache.compiler().compile(template);
                templateCache.put(template, tpl);
            } else {
                tpl = templateCache.get(template);
            }

            return tpl.execute(scope);
        } catch (Exception ex) {
            // Any failure, whether compiling or executing, is logged with the whole template and
            // ends in an empty string.
            Logger.error(TAG, "Failed to execute template:" + template + " error: " + ex.getMessage());
        }
        return "";
    }

    public static String render(String template) {
        final RenderValues scope = new RenderValues();
        return renderTemplate(template, scope);
    }

    public static String render(String template, String macro, String value) {
        final RenderValues scope = new RenderValues();
        scope.put(macro, value);
        return renderTemplate(template, scope);
    }

    public static String render(String macroKey, Map<String, Object> template, RenderValues scope) {
        final Object macroRawObj = template.get(macroKey);
        // A missing key or a null value renders as an empty template, giving "".
        final String rawString = macroRawObj == null ? "" : macroRawObj.toString();
        return renderTemplate(rawString, scope);
    }

    public static Map<String, Object> renderMap(Map<String, Object> template, Object scope) {
        final Map<String, Object> rendered = new LinkedHashMap<>(template.size());
        for (Map.Entry<String, Object> entry : template.entrySet()) {
            // Keys are rendered too, so two keys that render to the same text collide and the
            // later entry wins. LinkedHashMap keeps the source order.
            rendered.put(renderTemplate(entry.getKey(), scope), renderValue(entry.getValue(), scope));
        }
        return rendered;
    }

    private static Object renderValue(Object value, Object scope) {
        if (value instanceof Map) {
            return renderMap((Map<String, Object>) value, scope);
        } else if (value instanceof Collection) {
            return renderCollection((Collection<?>) value, scope);
        } else if (value instanceof String || value == null) {
            // A null value renders as an empty template, giving "".
            return renderTemplate(value == null ? "" : (String) value, scope);
        }
        // Numbers, booleans and other types are returned unchanged.
        return value;
    }

    private static Object renderCollection(Collection<?> template, Object scope) {
        // Any Collection, including a Set, comes back as an ArrayList in iteration order.
        final List<Object> rendered = new ArrayList<>(template.size());
        for (Object value : template) {
            rendered.add(renderValue(value, scope));
        }
        return rendered;
    }
}

package shared

import common.TemplateRenderer

/** Renders a data source's templates (URL, script path, headers, params) against a screen's values. */
object RenderEngine {
    @JvmStatic
    fun render(template: Any?, values: Any?): String = TemplateRenderer.render(template?.toString(), values)

    /** The map with every string in it rendered, in nested maps and lists too; other values stay. */
    @JvmStatic
    fun renderMap(map: Map<String, Any?>, values: Any?): Map<String, Any?> =
        map.mapValues { (_, value) -> renderValue(value, values) }

    private fun renderValue(value: Any?, values: Any?): Any? = when (value) {
        is String -> render(value, values)
        is Map<*, *> -> value.entries.associate { (key, item) -> key to renderValue(item, values) }
        is List<*> -> value.map { renderValue(it, values) }
        else -> value
    }
}

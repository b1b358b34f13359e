package o

import com.prirero.android.utils.RenderValues
import common.AppLogger
import common.TemplateRenderer

/** A template string of a nav doc (a data source's path, a header) rendered with the current values. */
fun renderString(value: Any, renderValues: RenderValues): String = TemplateRenderer.render(value.toString(), renderValues)

/** Request params with every string in them, at any depth, rendered as a template. */
fun renderParams(params: Map<String, Any>, renderValues: RenderValues): Map<String, Any> =
    params.mapValues { (_, value) -> renderValue(value, renderValues) }

private fun renderValue(value: Any, renderValues: RenderValues): Any = when (value) {
    is String -> renderString(value, renderValues)
    is Map<*, *> -> value.entries.filter { it.key != null && it.value != null }
        .associate { it.key.toString() to renderValue(it.value!!, renderValues) }
    is List<*> -> value.filterNotNull().map { renderValue(it, renderValues) }
    else -> value
}

/** Logs a failure that the caller turns into its own result. */
fun Throwable.logError() = AppLogger.logError(this)

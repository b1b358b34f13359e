package o

import com.prirero.android.utils.RenderValues
import common.TemplateRenderer

/** The text with its template properties filled in from [values]. */
fun String.substituteProperties(values: RenderValues): String = TemplateRenderer.render(this, values)

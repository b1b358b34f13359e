package common

import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template
import java.io.Writer

/**
 * The Mustache engine that the server-delivered templates render with (jmustache). A [Helper] is a
 * section lambda: `{{#name}}...{{/name}}` hands it the section's [CompiledTemplate.Part] and the
 * context it stands in; what it writes takes the section's place.
 */
object TemplateEngine {

    // a missing or null value renders as nothing, as a section of a missing value is skipped
    private val compiler: Mustache.Compiler = Mustache.compiler().defaultValue("")

    abstract class Helper : Mustache.Lambda {

        abstract fun render(value: CompiledTemplate.Part, context: Any?, writer: Writer)

        override fun execute(frag: Template.Fragment, out: Writer) {
            render(CompiledTemplate.Part(frag), frag.context(), out)
        }
    }

    @JvmStatic
    fun render(template: String?, values: Any?): String =
        if (template == null) "" else compiler.compile(template).execute(values)
}

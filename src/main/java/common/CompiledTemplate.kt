package common

import com.samskivert.mustache.Template
import java.io.Writer

/** A compiled Mustache template's pieces; a [Part] is one of its sections as a [TemplateEngine.Helper] gets it. */
object CompiledTemplate {

    class Part(private val fragment: Template.Fragment) {

        /** Renders the section's body against the context it stands in. */
        fun writeTo(writer: Writer) {
            fragment.execute(writer)
        }

        /** The section's body as the template wrote it, unrendered. */
        fun getSource(): String = fragment.decompile()

        override fun toString(): String = getSource()
    }
}

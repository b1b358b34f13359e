/*
 * Renders one template through TemplateRenderer with a RenderValues map that holds plain values
 * and a helper, then checks what the helper is handed and how values are escaped.
 */
package com.prirero.android.utils

import common.CompiledTemplate
import common.TemplateEngine
import common.TemplateRenderer
import java.io.StringWriter
import java.io.Writer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderValuesTest {

    @Test
    fun helperGetsItsSectionAndValuesAreHtmlEscapedUnlessTripled() {
        // No event: with one, RenderValues reads its helpers through a hidden lookup (an earlier test may have set one).
        common.EventRepository::class.java.getField("event").set(app.Injection.provideEventRepository(), null)
        val values = RenderValues(mapOf("name" to "Ann", "link" to "Terms & Conditions"))
        // The helper writes its section's raw source, then an equals sign, then the section
        // rendered into a buffer and uppercased, so the output shows both.
        values["upper"] = object : TemplateEngine.Helper() {
            override fun render(value: CompiledTemplate.Part, context: Any?, writer: Writer) {
                val out = StringWriter()
                value.writeTo(out)
                writer.write(value.getSource() + "=" + out.toString().uppercase())
            }
        }

        // Double braces escape the ampersand, triple braces leave it as is, and the key that is
        // not in the map renders as nothing.
        assertEquals("{{name}}=ANN | Terms &amp; Conditions, Terms & Conditions",
            TemplateRenderer.render("{{#upper}}{{name}}{{/upper}} | {{link}}, {{{link}}}{{missing}}", values))
    }
}

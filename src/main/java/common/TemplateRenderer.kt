package common

/** Renders a server-delivered Mustache template against its values (a RenderValues map, mostly). */
object TemplateRenderer {

    @JvmStatic
    fun render(template: String?, values: Any?): String = TemplateEngine.render(template, values)

    @JvmStatic
    fun renderTemplate(template: String?, values: Any?): String = TemplateEngine.render(template, values)
}

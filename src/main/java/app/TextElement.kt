/*
 * Text element whose equality compares id, action, textConfig and text.
 */
package app

import com.prirero.android.models.AppScriptInfo

class TextElement(
    override val id: String,
    val textConfig: TextConfig,
    val text: String
) : Element(id, null, textConfig, null) {
    private val action: AppScriptInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextElement) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (action != other.action) {
            return false
        }
        if (textConfig != other.textConfig) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    /**
     * 961 is 31 squared, so this equals the usual 31-based fold of id, a zero for the always-null
     * action, textConfig and text: id*29791 + textConfig*31 + text.
     */
    override fun hashCode(): Int = (id.hashCode() * 961 + textConfig.hashCode()) * 31 + text.hashCode()

    override fun toString(): String =
        "TextElement(id=$id, action=$action, textConfig=$textConfig, text=$text)"
}

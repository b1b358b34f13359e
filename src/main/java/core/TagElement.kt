/*
 * Element identified by an id and a TagConfig, with equality, hashing and text form covering id,
 * action and config. Because action is a val fixed to null, two instances are equal exactly when
 * their ids and configs are equal.
 */
package core

import com.prirero.android.models.AppScriptInfo

class TagElement(
    override val id: String,
    val config: TagConfig,
) : BaseElement(id, null) {
    /**
     * Always null, yet still included in equals, hashCode and toString.
     */
    private val action: AppScriptInfo? = null

    override fun equals(other:Any?): Boolean {
        if (this === other) return true
        if (other!is TagElement) return false
        val otherElement:
        TagElement = other
        if (id != otherElement.id) return false
        if (action != otherElement.action) return false
        if (config != otherElement.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The null action contributes 0 through Kotlin's nullable hashCode, so the hash depends on
        // id and config only.
        result = result * 31 + action.hashCode()
        result = result * 31 + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagElement(id=${id}, action=${action}, config=${config})"
    }
}

/*
 * Four optional values, each null unless given; equality compares all four.
 */
package o

internal data class StateFields(
    val token: Any? = null,
    val list: Any? = null,
    val setting: Any? = null,
    val label: Any? = null
)

/*
 * Immutable keyboard settings whose fields each default to their type's defaultValue(), with
 * autocorrect on. Default is the all-defaults instance.
 */
package o

data class KeyboardOptions constructor(
    val capitalization: CapitalizationMode = CapitalizationMode.defaultValue(),
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardInputType = KeyboardInputType.defaultValue(),
    val imeAction: ImeActionType = ImeActionType.defaultValue()
) {
    companion object {
        val Default: KeyboardOptions = KeyboardOptions()
    }
}

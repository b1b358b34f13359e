/*
 * Runs onClick and always returns true, reporting the action as handled.
 */
package app

import kotlin.jvm.internal.Lambda

internal class ModalSheetLayout9_1(private val onClick: () -> Unit) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        onClick.invoke()
        return true
    }
}

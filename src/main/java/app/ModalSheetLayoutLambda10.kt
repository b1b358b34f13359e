/*
 * Predicate over ModalBottomSheetValue that returns true for every value it receives.
 */
package app

import androidx.compose.material.ModalBottomSheetValue
import kotlin.jvm.internal.Lambda

object ModalSheetLayoutLambda10 : Lambda<Boolean>(1), Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(modalBottomSheetValue: ModalBottomSheetValue): Boolean {
        return true
    }
}

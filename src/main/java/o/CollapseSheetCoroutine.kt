/*
 * Suspend function object that animates the host's bottom sheet to collapsed, usable wherever a
 * suspend (CoroutineScope) -> Unit block is expected.
 */
package o

import androidx.compose.material.BottomSheetValue

import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetCoroutine(private val focusables: BottomSheetHost) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BottomSheetAnimations.animateTo(focusables.sheetState, BottomSheetValue.Collapsed)
    }
}

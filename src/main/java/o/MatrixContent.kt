/*
 * Composable that invokes the margin lambda once and emits nothing else.
 */
package o

import androidx.compose.ui.graphics.Matrix

import androidx.compose.runtime.Composable

@Composable
fun MatrixContent(primary: Matrix, margin: @Composable () -> Unit) {
    margin()
}

/*
 * Pairs a paragraph's measured intrinsics with the start and end indices it covers.
 */
package o

import androidx.compose.ui.text.ParagraphIntrinsics

internal data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)

/*
 * Holds autofill types, an optional content rectangle and an optional text listener, with equality
 * over all three values.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package common

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect

class TextFieldConfig {

  companion object

  var contentBlock: Rect? = null

  var listener: ((String) -> Unit)? = null

  /**
   * Reading this unset throws. hashCode always reads it, and equals reads it for any other
   * non-identical TextFieldConfig.
   */
  lateinit var autofillTypes: List<AutofillType>

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextFieldConfig) return false

    if (autofillTypes != other.autofillTypes) return false
    if (contentBlock != other.contentBlock) return false
    if (listener != other.listener) return false

    return true
  }

  override fun hashCode(): Int {
    var result = autofillTypes.hashCode()
    // contentBlock takes no part in the hash, its slot counts as 0
    result = 31 * 31 * result + listener.hashCode()
    return result
  }
}

package com.prirero.android.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SubtitleTrack as Caption
import o.CaptionsMenuItem
import app.Injection

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor the fragment
 * framework re-creates this sheet with. The captions and callbacks belong to the player that
 * opened it and are not kept, so a re-created sheet closes at once.
 */
class CaptionsBottomSheetDialogFragment(
  private val captions: List<Caption> = emptyList(),
  val onTrackClicked: (Caption) -> Unit = {},
  val onClear: () -> Unit = {}
) : BottomSheetDialogFragment() {

  companion object { const val TAG = "ModalBottomSheet" }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is built with Compose rather than inflated, so the inflater and container go
    // unused.
    return ComposeView(requireContext()).apply {
      setContent {
        Column {

          val disableLabel = Injection.provideTrHelper().tr("captions.disable")

          // Entry that turns captions off; shown as selected while no track is selected
          CaptionsMenuItem(
            label = disableLabel,
            isSelected = captions.none { it.selected },
            onClick = {
              onClear()
              dismiss()
            }
          )

          // Rows follow list order; an empty list leaves only the disable entry.
          captions.forEach { caption ->
            CaptionsMenuItem(
              label = caption.label ?: caption.lang ?: "",
              isSelected = caption.selected,
              onClick = {
                onTrackClicked(caption)
                dismiss()
              }
            )
          }
        }
      }
    }
  }
}

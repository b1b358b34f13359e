/*
 * Asks the user to unmute. Pressing unmute stores a fresh DialogResult under UNMUTE_ACTION, the
 * key FilterResultHandler also writes, in the previous back stack entry's saved state and then
 * closes the dialog. Cancel only closes it, and the binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.prirero.android.ui.videocall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.databinding.DialogVideoCallUnmuteBinding
import app.Injection as Services

class UnmuteDialogFragment : DialogFragment(R.layout.dialog_video_call_unmute) {

    private var _binding: DialogVideoCallUnmuteBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallUnmuteBinding.bind(view)

        with(Services.provideTrHelper()) {
            binding.title.text = get("video_calls.unmute_modal.title")
            binding.subtitle.text = get("video_calls.unmute_modal.hint")
            binding.unmute.text = get("video_calls.unmute")
            binding.cancel.text = get("video_calls.dismiss.cancel_action")
        }

        binding.unmute.setOnClickListener {
            // Hand the result back to the previous destination.
            NavHostFragment.findNavController(this)
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("UNMUTE_ACTION", DialogResult())
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The width is three quarters of the screen, so 720 pixels becomes 540.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unmute.setOnClickListener(null)
        binding.cancel.setOnClickListener(null)
        _binding = null
    }
}

/*
 * Shows a confirmation dialog before leaving a video call, with its texts looked up by key through
 * provideTrHelper(). Hang up ends the session and closes the task, while stay only dismisses. The
 * binding exists only between onViewCreated and onDestroyView, and the dialog is resized in
 * onStart.
 */
package com.prirero.android.ui.videocall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prirero.android.R
import com.prirero.android.databinding.DialogVideoCallHangUpBinding
import app.Injection as Services
import o.VideoCallActivity as CallHostActivity

class HangUpDialogFragment : DialogFragment(R.layout.dialog_video_call_hang_up) {

    private var _binding: DialogVideoCallHangUpBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallHangUpBinding.bind(view)

        with(Services.provideTrHelper()) {
            binding.title.text = get("video_calls.dismiss.title")
            binding.subtitle.text = get("video_calls.dismiss.message")
            binding.hangUp.text = get("video_calls.dismiss.confirm_action")
            binding.stay.text = get("video_calls.dismiss.cancel_action")
        }

        binding.hangUp.setOnClickListener {
            (activity as? CallHostActivity)?.apply {
                val state = Services.videoCallCoordinator()
                    ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                // The coordinator is marked inactive and its session torn down before the activity
                // finishes and its task is removed.
                state.active = false
                Services.videoCallCoordinator().teardownSession()
                finishAndRemoveTask()
            }
        }

        binding.stay.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The dialog width is three quarters of the screen width, truncated: on a
            // 1080-pixel-wide display that is 810.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.hangUp.setOnClickListener(null)
        binding.stay.setOnClickListener(null)
        _binding = null
    }
}

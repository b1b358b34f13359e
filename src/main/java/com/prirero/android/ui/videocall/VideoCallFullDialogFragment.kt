/*
 * Shows a non-cancellable dialog saying the room is full, with its texts looked up by key through
 * provideTrHelper(). Its one button asks the host activity to end the session.
 */
package com.prirero.android.ui.videocall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prirero.android.R
import com.prirero.android.databinding.DialogVideoCallFullBinding
import app.Injection as Services
import o.VideoCallActivity as CallHostActivity

class VideoCallFullDialogFragment : DialogFragment(R.layout.dialog_video_call_full) {

    private var _binding: DialogVideoCallFullBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not dismiss the dialog, which leaves the leave button
        // as the way to respond.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogVideoCallFullBinding.bind(view)

        with(Services.provideTrHelper()) {
            binding.title.text = get("video_calls.onboard.error_joining_title")
            binding.subtitle.text = get("video_calls.errors.room_full")
            binding.leave.text = get("general.ok")
        }

        binding.leave.setOnClickListener {
            (activity as? CallHostActivity)?.endSession()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The same 75% width rule as the other call dialogs applies, so 1440 pixels gives
            // 1080.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.75).toInt()
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.leave.setOnClickListener(null)
        _binding = null
    }
}

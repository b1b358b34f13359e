/*
 * Shows a bottom sheet that lists Pax entries from a view model. The view binding exists only
 * between onCreateView and onDestroyView. onViewCreated connects the adapter and a divider to the
 * list and sets the translated title. It then observes the view model: each emitted list goes to
 * the adapter, and a dismiss event closes the sheet and asks the host activity for
 * picture-in-picture.
 */
package com.prirero.android.ui.videocall.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prirero.android.R
import com.prirero.android.databinding.DialogVideoCallPaxListBinding
import app.Injection as CoordinatorFactory
import o.PaxAdapter as PaxListAdapter
import o.PaxViewModel as PaxListDetailViewModel
import o.VideoCallActivity as PictureInPictureHost
import o.VideoCallCoordinator as Coordinator

class PaxListDetailBottomSheetFragment(private val coordinator: Coordinator = CoordinatorFactory.videoCallCoordinator()) : BottomSheetDialogFragment() {

    private val viewModel: PaxListDetailViewModel by viewModels()

    private lateinit var adapter: PaxListAdapter

    private var _binding: DialogVideoCallPaxListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DialogVideoCallPaxListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment can outlive its view, so the adapter is built once and reused when the view
        // is recreated.
        if (!::adapter.isInitialized) {
            adapter = PaxListAdapter(viewModel)
        }

        with(binding) {
            list.adapter = adapter

            // Keeps a divider from being added again each time onViewCreated runs on the same
            // list.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        // If the drawable cannot be loaded, the decoration keeps its default
                        // divider.
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line_pax_list)?.let {
                            setDrawable(it)
                        }
                    }
                )
            }

            title.text = CoordinatorFactory.provideTrHelper().translate("video_calls.labels.participants")
            close.setOnClickListener {
                NavHostFragment.findNavController(this@PaxListDetailBottomSheetFragment).navigateUp()
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.participants.observe(viewLifecycleOwner) { participantList ->
            adapter.submitList(participantList)
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
            enterPictureInPicture()
        }
    }

    // Asks the hosting activity, if it supports it, to switch to picture-in-picture.
    private fun enterPictureInPicture() {
        // activity is null after detach, and the safe cast also gives null for other host types;
        // in both cases nothing is called.
        val pipHost = activity as? PictureInPictureHost
        pipHost?.enterPip()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            close.setOnClickListener(null)
        }
        // Releases the destroyed view hierarchy so the fragment does not keep it alive.
        _binding = null
    }
}

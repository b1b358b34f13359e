/*
 * Draws the scanner overlay: a loading group and four border views around the scan area, all
 * driven by a ScannerViewModel's state. The host passes the view model in through withViewModel.
 * That call must come before onViewCreated, because state collection starts there only if the view
 * model is already set. Each state emission redraws the camera frame, shows or hides the loading
 * group and recolors the borders.
 */
package com.prirero.android.modules.qrscanner

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.prirero.android.R
import com.prirero.android.databinding.FragmentScannerAnimationBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import androidx.lifecycle.coroutineScope
import app.Injection
import common.ViewNameProvider as ScreenNameProvider
import kotlinx.coroutines.launch
import o.ScannerViewModel

class ScannerOverlayFragment : Fragment(R.layout.fragment_scanner_animation), ScreenNameProvider {

    private var _binding: FragmentScannerAnimationBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var viewModel: ScannerViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentScannerAnimationBinding.bind(view)

        with(binding) {
            scanningLabel.setText(Injection.provideTrHelper().translate("scanner_nav.progress"))

            // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewModel?.state?.onEach {
                    cameraSurfaceFrame.invalidate()

                    binding.loadingGroup.isVisible = it.isLoading
                    showBorderColor(it.borderColor)

                }?.launchIn(this)
            }
        }
    }

    /**
     * All four borders get the same color; None maps to a fully transparent ARGB value, which
     * hides the frame.
     */
    private fun showBorderColor(color: BorderColor) {
        listOf(
            binding.bottomQrBorder,
            binding.leftQrBorder,
            binding.rightQrBorder,
            binding.topQrBorder,
        ).forEach { view ->
            view.setBackgroundColor(
                Color.parseColor(
                    when (color) {
                        BorderColor.None -> "#00000000"
                        BorderColor.Red -> "#FF3B30"
                        BorderColor.Green -> "#34C759"
                    }
                ))
        }
    }

    fun withViewModel(viewModel: ScannerViewModel) {
        this.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }

    override fun getViewName(): String = "scanner/overlay"
}

/*
 * Shows the user's own QR code, rendered from the view model's state, with an optional avatar
 * image on top. Once the view exists, every state emission passes the code string to setQrImage
 * and the avatar URL to setQrAvatar, and each one returns early when its value is null.
 * withViewModel has to be called before onViewCreated, or no state is collected. Rendering waits
 * for a layout pass so the QR can be sized from the root view's measured dimensions.
 */
package com.prirero.android.modules.qrscanner

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.zxing.BarcodeFormat
import com.prirero.android.R
import com.prirero.android.databinding.FragmentScannerQrBinding

import androidx.lifecycle.coroutineScope
import app.ImageLoader
import common.ErrorReporter
import common.ViewNameProvider as ScreenNameProvider
import core.ImageUtils as DrawableUtils
import kotlinx.coroutines.launch
import o.ScannerViewModel
import shared.QrCodeGenerator

class ScannerQrFragment : Fragment(R.layout.fragment_scanner_qr), ScreenNameProvider {

    private var _binding: FragmentScannerQrBinding? = null

    private var viewModel: ScannerViewModel? = null

    fun withViewModel(viewModel: ScannerViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Only valid between onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentScannerQrBinding.bind(view)

        // Collected in the view lifecycle's scope, so collection is cancelled along with the view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel?.state?.collect {
                setQrImage(it.qr)
                setQrAvatar(it.qrImageUrl)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("TooGenericExceptionCaught")
    @VisibleForTesting
    fun setQrImage(qrCode: String?) {
        qrCode ?: return

        binding.qrContainer.apply {
            // Posting defers the work until after layout, when the root has measured sizes for
            // getQrImageSize.
            post {
                try {
                    QrCodeGenerator()
                    val qr = QrCodeGenerator.generateBitmap(
                        qrCode,
                        BarcodeFormat.QR_CODE,
                        getQrImageSize(),
                    )
                    setImageBitmap(qr)

                    setCornerRadius(50f)
                } catch (e: Exception) {
                    // A code too long for a QR (WriterException) or an empty one fails here.
                    ErrorReporter.logError(
                        e,
                        "Failed encoding QR"
                    )
                }
            }
        }
    }

    private fun getQrImageSize(): Int {
        val qrContainerHeight = binding.root.run {
            // Takes the smaller side so the square QR fits in both directions.
            if (measuredHeight > measuredWidth) measuredWidth else measuredHeight
        }

        // For a 1080 by 1920 root the smaller side is 1080, giving a 756-pixel QR.
        return (qrContainerHeight * QR_SIZE_PERCENT).toInt()
    }

    @VisibleForTesting
    fun setQrAvatar(qrAvatarUrl: String?) {
        qrAvatarUrl ?: return

        val ctx = requireContext()

        ImageLoader.preloadImage(
            qrAvatarUrl,
            ctx,
            0,
            0,
            object : ImageLoader.ImageLoadListener() {
                // The load can finish after the view is gone, so both callbacks go through the
                // nullable _binding instead of binding.
                override fun onLoadingFailed(e: Exception?) {
                    _binding?.qrAvatar?.isVisible = false
                }

                override fun onLoadingComplete(drawable: Drawable?) {
                    _binding?.qrAvatar?.apply {
                        isVisible = true
                        setImageBitmap(DrawableUtils.toBitmap(drawable))
                        setBorderColor(Color.WHITE)
                        setBorderWidth(12f)
                        setOval(true)
                    }
                }
            }
        )
    }

    override fun getViewName(): String = "scanner/qr"

    companion object {
        /**
         * Fraction of the root's shorter side used for the QR edge.
         */
        private const val QR_SIZE_PERCENT = 0.7f
    }
}

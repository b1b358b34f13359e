/*
 * Image request listener that swaps the post block's text for the resolved placeholder URL when a
 * load fails. Start and cancel events do nothing, and the PostBlockState and MutableState text are
 * owned by the caller.
 */
package com.prirero.android.homefeed

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest as FlowKt__ZipKtcombineTransform72
import o.PostBlockState
import o.UrlResolver

class PostBlockImageListener(
    private val state: PostBlockState,
    private val text: MutableState<String>
) : FlowKt__ZipKtcombineTransform72.Listener {
    override fun onStart(request: FlowKt__ZipKtcombineTransform72) {
    }

    override fun onCancel(request: FlowKt__ZipKtcombineTransform72) {
    }

    // Falls back to the placeholder image unless a head update is in progress
    override fun onError(request: FlowKt__ZipKtcombineTransform72, result: ErrorResult) {
        if (state.updateHead) return

        // If the placeholder itself fails, onError runs again; this check stops it writing the
        // same value again.
        if (!PostBlockHelper.textOf(text).contains("icon.nophoto/file.png")) {
            PostBlockHelper.setText(
                text, UrlResolver.resolveUrl("icon.nophoto/file.png")
            )
        }
    }
}

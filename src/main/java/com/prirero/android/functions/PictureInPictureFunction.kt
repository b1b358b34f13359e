/*
 * Routes a parameter map to one of three screens. A stream id opens the live session activity.
 * Otherwise a url opens the player if PlayerUrls treats it as media, or a custom tab if not. The
 * stream id wins when both are given, and with neither nothing happens. Failures are passed to
 * ErrorReporter instead of escaping.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.ui.player.PlayerFragment
import o.ErrorReporter
import o.VirtualSessionActivity as LiveSessionActivity
import app.StreamPlayer as PlayerUrls
import shared.CustomTabArguments as UrlUtils

class PictureInPictureFunction : PrireRoFunction() {
    override fun execute(fragment: Fragment) {
        try {
            val params = parameters
            // The cast throws ClassCastException for a non-string value, and the outer catch
            // reports it.
            val url = params["url"] as String?
            val streamId = params[""] as? String
            if (streamId != null) {
                launchLiveSession(fragment, streamId)
                return
            } else if (url != null) {
                try {
                    if (!PlayerUrls.isMediaUrl(url)) {
                        val bundle = UrlUtils.bundleForUrl(url)
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.to_custom_tab,
                            bundle,
                            null
                        )
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.to_fragment_player,
                            PlayerFragment.buildArgsWithSound(url, null, false),
                            null
                        )
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    fun launchLiveSession(fragment: Fragment, liveStreamId: String) {
        // requireActivity throws IllegalStateException when the fragment is detached.
        // launchLiveSession has no catch of its own, so only calls made through execute are
        // reported.
        val liveSessionContext = fragment.requireActivity()
        val activity = fragment.requireActivity()
        liveSessionContext.startActivity(LiveSessionActivity.buildIntentWithArgs(
            activity, null, liveStreamId))
    }
}

package o

import android.view.View
import coil.compose.AsyncImagePainter
import com.prirero.android.helpers.FeedHelper

/**
 * Click handler of the feed image: hands [title] to [FeedHelper] when it is set,
 * otherwise opens the loaded image in full screen.
 */
internal class VideoLinkAction(
    private val view: View,
    private val title: String?,
    private val link: String?,
    private val painter: AsyncImagePainter,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the view has no hosting activity.
        val activity = view.getActivity() ?: return

        if (!title.isNullOrEmpty()) {
            // The title goes through VideoUrl.parse before being handed on.
            FeedHelper.openPlayer(activity, link, VideoUrl.parse(title))
        } else {
            FeedHelper.openFullscreenImage(view, painter.request.data.toString())
        }
    }
}

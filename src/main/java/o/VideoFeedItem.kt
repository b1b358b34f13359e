/*
 * Shows a feed image loaded with Coil from a link resolved by ImageLoader, plus an optional play
 * icon. A request listener and the onState callback both clear one remembered visibility flag, so
 * a failed load removes the image until link changes. Inside the subcomposed content, the aspect
 * ratio is picked from the title, the loaded image's ratio or the caller's value. A click runs
 * VideoLinkAction with the view, title, description and painter.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.prirero.wipo.R
import app.ImageLoader

@Composable
fun VideoFeedItem(
    link: String,
    title: String?,
    description: String?,
    aspectRatio: Float? = null,
    showPlayButton: Boolean = false,
) {
    // Hidden for good once the image fails to load
    var isImageVisible by remember(link) { mutableStateOf(true) }
    val context = LocalContext.current
    // Rebuilt on each recomposition; Size.ORIGINAL loads at source size, so the intrinsic size
    // behind the ratio is the image's own.
    val request = ImageRequest.Builder(context)
        .data(ImageLoader.resolveUrl(link))
        .scale(Scale.FILL)
        .size(Size.ORIGINAL)
        .listener(object : ImageRequest.Listener {
            // Failure reported by the request itself; it sets the same flag as onState below.
            override fun onError(request: ImageRequest, result: ErrorResult) {
                isImageVisible = false
            }
        })
        .build()
    // Supplies the model for SubcomposeAsyncImage and is read by AspectRatioComputation and the
    // click handler.
    val painter = rememberAsyncImagePainter(request)
    val view = LocalView.current

    if (isImageVisible) {
        SubcomposeAsyncImage(
            model = painter.request,
            contentDescription = null,
            onState = { state ->
                if (state is AsyncImagePainter.State.Error) {
                    // Once false, the image block is skipped until a new link recreates the flag.
                    isImageVisible = false
                }
            },
        ) {
            // Keyed on the request, so the ratio follows painter state for this request and starts
            // again for a new one.
            val ratio by remember(painter.request) { derivedStateOf(AspectRatioComputation(painter)) }
            val imageModifier = Modifier
                .clickable(onClick = VideoLinkAction(view, title, description, painter))
                .padding(top = 8.dp)
                .fillMaxWidth()
            // A non-empty title forces 16:9, else the loaded image's ratio when wider than tall, else the given one
            val imageRatio = when {
                !title.isNullOrEmpty() -> 16f / 9f
                // Example: with no title, a 1200x600 image gives 2, while a 400x800 image gives
                // 0.5, so a null aspectRatio falls back to 1.
                ratio > 1f -> ratio
                else -> aspectRatio ?: 1f
            }

            SubcomposeAsyncImageContent(
                modifier = imageModifier
                    .aspectRatio(imageRatio)
                    .semantics(properties = VideoEventSink)
                    .testTag("image"),
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    // Shown even after the image fails, since this check does not read the visibility flag.
    if (showPlayButton && !title.isNullOrEmpty()) {
        Icon(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = "Play full screen video",
            modifier = Modifier
                .size(56.dp)
                .background(Color(0x61000000), CircleShape),
            tint = Color.White,
        )
    }
}

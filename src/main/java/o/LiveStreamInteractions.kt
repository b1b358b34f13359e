/*
 * Shows a 120.dp Android interactions view in the bottom-end corner of a composable, but only
 * while the view model marks interactions as visible. The overlay picks a bottom padding from the
 * view model's offset flags and then hands off to LiveStreamInteractions. That function builds the
 * view through AndroidView and stores it in a shared Ref. When a lifecycle owner is given, a
 * DisposableEffect registers an observer that reads that Ref, and the observer is removed again
 * when the effect leaves the composition or the owner changes.
 */
package o

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

@Composable
fun LiveStreamInteractionsOverlay(
    modifier: Modifier = Modifier,
    viewModel: LiveStreamViewModel,
    liveStreamId: String,
    observeAppState: Boolean
) {
    if (!viewModel.interactionsVisible.value) {
        return
    }
    // The bottom offset depends on the view model's state
    val bottomPadding = if (viewModel.offsetLarge.value) {
        // offsetLarge takes priority over both medium flags. For example, with offsetLarge false
        // and either medium flag true, the padding is 52.dp.
        72.dp
    } else if (!viewModel.offsetMediumPrimary.value && !viewModel.offsetMediumSecondary.value) {
        12.dp
    } else {
        52.dp
    }
    Box(modifier = modifier.padding(end = 8.dp, bottom = bottomPadding)) {
        LiveStreamInteractions(
            modifier = Modifier.align(Alignment.BottomEnd),
            liveStreamId = liveStreamId,
            observeAppState = observeAppState,
            lifecycleOwner = LocalLifecycleOwner.current
        )
    }
}

@Composable
fun LiveStreamInteractions(
    modifier: Modifier,
    liveStreamId: String,
    observeAppState: Boolean,
    lifecycleOwner: LifecycleOwner? = null
) {
    // The Ref is filled only when the factory runs, so the observer may see it empty and must
    // handle that case.
    val viewRef = Ref.ObjectRef<LiveStreamInteractionsView>()
    AndroidView(
        factory = { context ->
            LiveStreamInteractionsView(context).also { view ->
                view.liveStreamId = liveStreamId
                view.observeAppState = observeAppState
                viewRef.element = view
            }
        },
        modifier = modifier.size(120.dp),
        update = ParentClipDisabler
    )
    if (lifecycleOwner != null) {
        DisposableEffect(lifecycleOwner) {
            val observer = LiveStreamLifecycleObserver(viewRef)
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleDisposer(lifecycleOwner, observer)
        }
    }
}

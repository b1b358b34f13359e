/*
 * Keeps per-view pooling listeners in a holder stored as a view tag and created on first access,
 * marks pooling containers with a boolean tag, and walks view trees to call onRelease on each
 * view's holder.
 */
package o

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R

fun View.addPoolingListener(listener: PoolingListener) {
    getOrCreateHolder().listeners.add(listener)
}

fun View.removePoolingListener(listener: PoolingListener) {
    getOrCreateHolder().listeners.remove(listener)
}

private val View.poolingListenerHolderTag: Int
    get() = R.id.pooling_container_listener_holder_tag

private fun View.getOrCreateHolder(): PoolingListenerHolder {
    return (getTag(poolingListenerHolderTag) as PoolingListenerHolder?)
        ?: PoolingListenerHolder().also { setTag(poolingListenerHolderTag, it) }
}

private val View.isPoolingContainerTag: Int
    get() = R.id.is_pooling_container_tag

fun View.markAsPoolingContainer() {
    setTag(isPoolingContainerTag, true)
}

fun View.hasPoolingContainerAncestor(): Boolean {
    // Checks ancestors only, not this view itself; parents that are not Views are skipped.
    return generateSequence(parent) { it.parent }.any {
        it is View && it.getTag(isPoolingContainerTag) as? Boolean ?: false
    }
}

fun View.notifyViewTreeReleased() {
    // This view followed by all of its descendants.
    sequence<View> {
        val root = this@notifyViewTreeReleased
        yield(root)
        if (root is ViewGroup) yieldAll(ViewTree.Descendants(root))
    }.forEach { view -> view.getOrCreateHolder().onRelease() }
}

fun ViewGroup.notifyChildrenReleased() {
    // Unlike notifyViewTreeReleased, the group itself is not released, only its descendants.
    ViewTree.Descendants(this).forEach { view ->
        view.getOrCreateHolder().onRelease()
    }
}

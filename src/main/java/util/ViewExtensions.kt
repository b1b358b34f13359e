/*
 * Extension helpers for views and edit fields. Inset listening snapshots padding and makes sure a
 * dispatch happens once attached. The animator builders return unstarted ValueAnimators that write
 * one property per frame. Other helpers cover visibility, debounced clicks, text-change streams,
 * reparenting and finding the activity.
 */
package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat as WindowInsetsUtils
import androidx.core.view.WindowInsetsCompat
import app.DeviceUtils as DimensionUtils
import app.InitialPadding
import com.prirero.android.PrireRoActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

val size48Px: Float = DimensionUtils.dpToPx(48f)

// Hands the view's padding at call time to [block] on every insets dispatch.
public fun View.addInsetsListener(
    block: (View, WindowInsetsCompat, InitialPadding) -> Unit,
) {
    // Snapshot taken once, so each dispatch starts from the original padding, not padding the
    // block set earlier.
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    WindowInsetsUtils.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
        // Returned unconsumed, so children still see the same insets.
        insets
    }
    // A detached view cannot receive insets yet, so the request waits for attach.
    if (!isAttachedToWindow) {
        addOnAttachStateChangeListener(InsetsAttachListener())
    } else {
        requestApplyInsets()
    }
}

/**
 * Returns an unstarted animator that sets y each frame; the caller sets duration and calls start.
 */
public fun View.animateY(
    vararg values: Float,
): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener { valueAnimator ->
            y = valueAnimator.animatedValue as Float
            requestLayout()
        }
    }

public fun View.animateScaleX(
    vararg values: Float,
): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener { valueAnimator ->
            scaleX = valueAnimator.animatedValue as Float
            requestLayout()
        }
    }

public fun View.animateScaleY(
    vararg values: Float,
): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener { valueAnimator ->
            scaleY = valueAnimator.animatedValue as Float
            requestLayout()
        }
    }

public fun View.animateAlpha(
    vararg values: Float,
): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener { valueAnimator ->
            alpha = valueAnimator.animatedValue as Float
            requestLayout()
        }
    }

public fun View.show() {
    visibility = View.VISIBLE
}

/** Shown, or hidden keeping its place. */
public fun View.visibleOrHidden(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Keeps layout space; gone releases it.
 */
public fun View.hide() {
    visibility = View.INVISIBLE
}

public fun View.gone() {
    visibility = View.GONE
}

/**
 * Only a visible view fades; at the end it turns gone and alpha returns to 1 so a later show is
 * opaque. Any other state goes gone at once.
 */
public fun View.fadeOut() {
    if (visibility == View.VISIBLE) {
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                gone()
                alpha = 1f
            }
        })
    } else {
        gone()
    }
}

public fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

public fun View.setVisibleOrHidden(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

/**
 * Each call installs a new listener with its own timer, replacing any earlier click listener.
 */
public fun View.setOnDebouncedClickListener(
    intervalMs: Long = 500,
    block: () -> Unit,
) {
    setOnClickListener(DebouncedClickListener(intervalMs, block))
}

@Deprecated(message = "use `textChanges` instead")
public fun EditText.addThrottledTextWatcher(throttleMs: Long, block: (text: String) -> Unit): TextWatcher {
    // Captured by the watcher and kept between edits; 0 lets the first edit through.
    var lastTypeTime = 0L
    val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Fires only if the gap since the previous edit exceeds throttleMs, and every edit
                // resets the timer: with 300 and edits at 0, 200 and 400 ms, only the first fires.
                if (SystemClock.elapsedRealtime() - lastTypeTime > throttleMs) {
                    block(text.toString())
                }
                lastTypeTime = SystemClock.elapsedRealtime()
            }
        }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Each collector registers its own watcher and removes it when collection ends.
 */
fun EditText.textChangesFlow(): Flow<CharSequence> =
    callbackFlow {
        // this is the producer scope here, not the EditText.
        val watcher = ProducerTextWatcher(this)
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }.onStart { emit(text) }

public fun View.reparentView(parent: ViewGroup) {
    // Does nothing if already a child of parent; otherwise it leaves any ViewGroup parent first,
    // since a view can have only one parent.
    if (parent != getParent()) {
        (getParent() as? ViewGroup)?.removeView(this)
        parent.addView(this)
    }
}

public val View.activity: PrireRoActivity? get() = context?.findActivity()

/**
 * Unwraps ContextWrapper base contexts until a PrireRoActivity turns up; null if none does.
 */
public tailrec fun Context.findActivity(): PrireRoActivity? =
    when (this) {
        is PrireRoActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

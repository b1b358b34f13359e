package util

import android.view.View
import androidx.core.view.doOnLayout
import java.util.function.IntConsumer
import com.prirero.android.PrireRoActivity

/** The view helpers of ViewExtensions, for callers that pass the view. */
object ViewUtils {
    fun getActivity(view: View): PrireRoActivity? = view.activity

    /** Gives [listener] the view's height once it is laid out (at once when it already is). */
    @JvmStatic
    fun onHeightMeasured(view: View, listener: IntConsumer) = view.doOnLayout { listener.accept(it.height) }

    fun setOnDebouncedClickListener(view: View, intervalMs: Long, block: () -> Unit) = view.setOnDebouncedClickListener(intervalMs, block)
}

package util

import android.view.View
import com.prirero.android.PrireRoActivity

/** The view helpers of ViewExtensions, for callers that pass the view. */
object ViewUtils {
    fun getActivity(view: View): PrireRoActivity? = view.activity

    fun setOnDebouncedClickListener(view: View, intervalMs: Long, block: () -> Unit) = view.setOnDebouncedClickListener(intervalMs, block)
}

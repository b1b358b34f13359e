package o

import android.view.View
import com.prirero.android.PrireRoActivity
import util.findActivity

/** The app's activity this view is shown in, if any. */
internal fun View.getActivity(): PrireRoActivity? = context.findActivity()

/** The name a video link is opened under, from the title shown with it. */
internal object VideoUrl {
    fun parse(title: String): String = title.trim()
}

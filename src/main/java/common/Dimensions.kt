package common

import android.content.res.Resources

/** This many dp in pixels, on the device's density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

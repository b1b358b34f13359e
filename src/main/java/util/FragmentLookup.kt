package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragment whose view holds a view. */
object FragmentLookup {
    fun findFragment(view: View): Fragment = FragmentManager.findFragment(view)
}

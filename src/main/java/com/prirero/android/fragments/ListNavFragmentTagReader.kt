package com.prirero.android.fragments

import android.view.View

/** Reads a view's tag. */
internal object ListNavFragmentTagReader : (View) -> Any? {
    /**
     * Returns null when no tag has been set on the view.
     */
    override fun invoke(view: View): Any? = view.tag
}

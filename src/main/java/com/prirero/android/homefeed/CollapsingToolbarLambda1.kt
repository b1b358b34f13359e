/*
 * Zero-argument callback that always passes true to the expandable's setExpanded, so the toolbar
 * only ever expands here.
 */
package com.prirero.android.homefeed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import common.Expandable

internal class CollapsingToolbarLambda1(
    private val expandable: Expandable,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expandable.setExpanded(true)
    }
}

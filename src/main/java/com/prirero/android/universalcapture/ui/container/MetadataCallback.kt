/*
 * Adapts a no-argument callback into a MetadataSource listener that ignores the source it
 * receives.
 */
package com.prirero.android.universalcapture.ui.container

import o.MetadataSource

internal class MetadataCallback(
    private val onDone: () -> Unit
) : (MetadataSource) -> Unit {
    override fun invoke(p1: MetadataSource) = onDone()
}

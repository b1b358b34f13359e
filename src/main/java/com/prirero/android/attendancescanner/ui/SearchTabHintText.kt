/*
 * Supplies a metadata parameter's key name as the search tab hint text.
 */
package com.prirero.android.attendancescanner.ui

import com.prirero.android.attendancescanner.metadata.MetadataParam

internal object SearchTabHintText : (MetadataParam) -> CharSequence {
    override operator fun invoke(param: MetadataParam): CharSequence = param.keyName
}

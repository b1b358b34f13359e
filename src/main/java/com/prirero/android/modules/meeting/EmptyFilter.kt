package com.prirero.android.modules.meeting

import android.widget.Filter

/**
 * A filter that does nothing: whatever is typed, it always returns empty results.
 */
class EmptyFilter internal constructor() : Filter(){
    /**
     * A new FilterResults has count 0 and null values, so no item ever matches.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return FilterResults()
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Nothing to publish
    }
}

/*
 * Sorts word cloud entries by votes, highest first, because it compares o2 against o1.
 */
package app

import com.prirero.android.ui.livestream.model.WordCloudEntry

class WordCloudScreen22Comparator<T> : Comparator<WordCloudEntry> {
    override fun compare(o1: WordCloudEntry, o2: WordCloudEntry): Int = compareValues(o2.votes, o1.votes)
}

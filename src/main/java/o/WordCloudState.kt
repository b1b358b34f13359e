/*
 * Holds an effect flag, a bookmark index, word cloud entries and their labels together as one
 * immutable value.
 */
package o

import com.prirero.android.ui.livestream.model.WordCloudEntry

data class WordCloudState (
                                val effectEnabled: Boolean,
                                val bookmarkIndex: Int,
                                val entries: List<WordCloudEntry>,
                                val labels: List<String>
) {
    override fun toString(): String =
        "NativeLibraryLoader(ProtoBufTypeBuilder=$effectEnabled, effectTypeIsVoIP=$bookmarkIndex, BuiltInFictitiousFunctionClassFactory=$entries, findIgnoreUnknownProperties=$labels)"

    /**
     * Folds the fields with multiplier 31, the flag counting as 1 or 0: true with index 2 gives 33
     * before the lists are mixed in.
     */
    override fun hashCode(): Int =
        (((if (effectEnabled) 1 else 0) * 31 + bookmarkIndex.hashCode()) * 31 + entries.hashCode()) * 31 + labels.hashCode()
}

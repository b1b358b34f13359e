package o

import com.prirero.android.ui.livestream.model.WordCloudEntry

/** How a word-cloud poll takes words (one or many, up to a length) and shows them: the words sent so far, in the stream's poll colours. */
data class WordCloudConfig(
    val allowMultiWords: Boolean,
    val characterLimit: Int,
    val results: List<WordCloudEntry>,
    val colors: List<String>,
)

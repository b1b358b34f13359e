/*
 * Draws each entry as a tinted, rounded text chip whose font size grows with its vote count, from
 * 12 sp for the fewest votes to 24 sp for the most. WordCloud parses the palette and finds the
 * vote range once per input. It then emits one PlaceWord per entry into a Layout that
 * WordCloudMeasurePolicy arranges.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.WordCloudEntry
import kotlin.math.max

@Composable
fun WordCloud(
    wordList: List<WordCloudEntry> = listOf(),
    colorList: List<String>,
) {
    // Colour strings fall back to opaque black (0xFF000000) when they cannot be parsed
    val colors = remember(colorList) {
        colorList.map {
            Color(ThemeHelper.getInstance().parseColorOrDefault(it, -16777216))
        }.ifEmpty {
            listOf(Color.Black)
        }
    }
    // An empty list gives 0 for both bounds, and then no words are emitted.
    val maxVotes = remember(wordList) { wordList.maxOfOrNull { it.votes } ?: 0 }
    val minVotes = remember(wordList) { wordList.minOfOrNull { it.votes } ?: 0 }
    val maxWordSize = 24.0
    val minWordSize = 12.0

    Layout(
        content = {
            wordList.forEach {
                PlaceWord(it, colors, maxWordSize, minWordSize, maxVotes.toDouble(), minVotes.toDouble())
            }
        },
        measurePolicy = WordCloudMeasurePolicy
    )
}

@Composable
fun PlaceWord(
    wordInfo: WordCloudEntry,
    colors: List<Color>,
    sizeMax: Double,
    sizeMin: Double,
    maxVotes: Double,
    minVotes: Double,
) {
    val votes = wordInfo.votes.toDouble()
    val wordSize: Float =
        (sizeMin + (sizeMax - sizeMin) * ((votes - minVotes) / max(1.0, maxVotes - minVotes))).toFloat()
    // Words of equal length share a colour: length 5 with three colours picks index 2.
    val backColor = remember(wordInfo.text.length, colors) { colors[wordInfo.text.length % colors.size] }
    Text(
        text = wordInfo.text,
        color = backColor,
        fontSize = wordSize.sp,

        modifier = Modifier
            .padding(4.dp)
            .background(color = backColor.copy(alpha = 0.2f), shape = RoundedCornerShape(4.dp))
            .padding(4.dp),
        maxLines = 1,
    )
}

/*
 * Shows the answer-limit hint from PollStrings with the limit number in bold, coloured with the
 * first options item's label, followed by a 16 dp spacer.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PollHintLambda(
    private val strings: PollStrings,
    private val uiState: PollUiState,
    private val options: PollOptionsState
) : Lambda<Unit>(3), Function3<PollScope, Composer, Int, Unit> {
    override fun invoke(
        pollScope: PollScope,
        composer: Composer,
        flags: Int
    ) {
        val modifier = Modifiers.wrapContentSize(Modifier.Companion)
        // 14 sp as a packed text size
        val fontSize = TextSize.fromPacked(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
        // {0} is replaced by the limit, so with limit 3 a template like "Pick up to {0}" becomes
        // "Pick up to 3".
        val hint: String = strings.get("live-stream.polling.answer_limit_hint")
            .replace("{0}", uiState.limit.toString())
        val builder = StyledString.Builder(0, 1, null)
        builder.text.append(hint)
        val limitText: String = uiState.limit.toString()
        // indexOf returns the first match, so if the template already holds the same digits before
        // the placeholder, those digits get the bold span; -1 means no span is added.
        val index: Int = hint.indexOf(limitText)
        // the limit number inside the hint is shown in bold
        if (index >= 0 && index + limitText.length <= hint.length) {
            val bold = FontWeight.Companion.getBold()
            val style = SpanStyle(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null)
            builder.spanStyles.add(
                StyledString.Builder.StyleRange(style, index, limitText.length + index, null, 8, null)
            )
        }
        // The first options item is read here, so options.items needs at least one entry.
        AnnotatedText(
            builder.toAnnotatedString(), modifier, options.items.get(0).label, fontSize, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 3120, 0, 262128
        )
        Space(Modifiers.size(Modifier.Companion, Dimens.dp(16.0f)), composer, 6)
    }
}

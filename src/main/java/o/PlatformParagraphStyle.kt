/*
 * Holds two paragraph options, emoji support matching and font padding, as a value type whose
 * equality and hash compare both fields. The public no-argument constructor and the shared Default
 * give EmojiSupportMatch.Default with font padding on.
 */
package o

import androidx.compose.ui.text.EmojiSupportMatch

/**
 * The full constructor is internal, so outside code can only get the default settings.
 */
class PlatformParagraphStyle @Deprecated("Provides configuration options for behavior compatibility.") internal constructor (
    emojiSupportMatch: EmojiSupportMatch,
    includeFontPadding: Boolean,
) {
    constructor() : this(EmojiSupportMatch.Default, true)

    val emojiSupportMatch = emojiSupportMatch

    val includeFontPadding = includeFontPadding

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false

        return true
    }

    /**
     * Folds both field hashes with the usual 31 multiplier, so styles that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding" +
            ", emojiSupportMatch=$emojiSupportMatch" +
            ")"
    }

    companion object {
        internal val Default = PlatformParagraphStyle()
    }
}

/*
 * Builds round letter avatars for livestream questions and for other labels. forQuestion takes its
 * text from the participant's initials, or from a Greek-letter label derived from the id hash when
 * there is no participant. Its background comes from the pid hash, falling back to the id, so
 * questions that share a pid share a color. colorFor and labelFor map a hash onto fixed tables by
 * absolute value modulo table size.
 */
package o

import android.graphics.Color
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.Question
import common.TextDrawable as AvatarDrawable
import kotlin.math.abs

object QuestionAvatars {
    /**
     * Twenty-five entries; labelFor indexes it with abs(index) % 25.
     */
    private val greekLetters = arrayOf(
        "\u03b1", "\u03b2", "\u03b3", "\u03b4",
        "\u03b5", "\u03b6", "\u03b7", "\u03b8",
        "\u03b9", "\u03ba", "\u03bb", "\u03bc",
        "\u03bd", "\u03be", "\u03bf", "\u03c0",
        "\u03c1", "\u03c2", "\u03c3", "\u03c4",
        "\u03c5", "\u03c6", "\u03c7", "\u03c8",
        "\u03c9"
    )
    /**
     * Fifty entries; colorFor indexes it with abs(index) % 50, so index -123 selects entry 23.
     */
    private val colorHexes = arrayOf(
        "#6F1E00", "#705000", "#886F65", "#74564A",
        "#3B2823", "#B04021", "#CC3E20", "#80762C",
        "#457A3B", "#305C28", "#36685D", "#10828F",
        "#C4281B", "#C73461", "#B22F5B", "#7D1F4E",
        "#B52C61", "#9E50B6", "#8232A4", "#612794",
        "#431E87", "#9B2EF5", "#A60064", "#700041",
        "#775BBC", "#6041B1", "#7355F6", "#5823E1",
        "#5E6CBB", "#3466F6", "#2F65B9", "#1E499C",
        "#1A2679", "#001082", "#001082", "#00185A",
        "#DA1F77", "#965635", "#6162A9", "#7CA00D",
        "#529AA3", "#296FB4", "#264C41", "#596D79",
        "#495A63", "#757575", "#616161", "#212121",
        "#E46C51", "#D08015"
    )

    @JvmStatic
    fun forQuestion(question: Question): AvatarDrawable {
        // Participant initials, or a Greek-letter label when there is no participant
        val initials = question.participant?.let { initials(it) } ?: labelFor(question.id.hashCode())
        val color = colorFor((question.pid ?: question.id).hashCode())

        return AvatarDrawable.Builder(0)
            .beginConfig()
            .endConfig()
            .round()
            .build(initials, color)
    }

    @JvmStatic
    fun badge(
        label: String,
        color: Int
    ): AvatarDrawable = AvatarDrawable.Builder(0)
        .beginConfig()
        .endConfig()
        .round()
        .build(label, color)

    /**
     * Text color comes from the theme's navigation title color, and the background from
     * navigation_bar.background_color in the default theme, with Color.WHITE passed as the
     * fallback.
     */
    fun withNavigationColor(label: String): AvatarDrawable =
        AvatarDrawable.Builder(0)
            .beginConfig()
            .textColor(
                ThemeHelper.Companion.getInstance()
                    .navigationTitleColor())
            .endConfig()
            .round()
            .build(
                label,
                ThemeHelper.Companion
                    .getInstance()
                    .let { helper ->
                        helper.parseColorOrDefault(
                            helper.theme.default
                                .path("navigation_bar")
                                .path("background_color")
                                .asText(),
                            Color.WHITE
                        )
                    }
            )

    @JvmStatic
    fun colorFor(index: Int): Int = Color.parseColor(colorHexes[abs(index) % colorHexes.size])

    /**
     * For example, index 37 picks letter entry 12 (37 % 25) and appends digit 7 (37 % 10); both
     * parts use the same absolute value.
     */
    @JvmStatic
    fun labelFor(index: Int): String = "${greekLetters[abs(index) % greekLetters.size]}${abs(index)%10}"

    /**
     * Splits on single spaces, takes the first character of the first piece and, when there are
     * several pieces, of the last piece, then uppercases: "ada b lee" gives "AL" and "ada" gives
     * "A".
     */
    @JvmStatic
    fun initials(name: String): String = name
        .split(" ")
        .let { b ->
            buildString {
                append(b.firstOrNull()?.getOrNull(0) ?: "")
                if (b.size > 1) {
                    // An empty last piece, as from a trailing space, adds nothing, so "ada " gives
                    // "A".
                    append(b.lastOrNull()?.getOrNull(0) ?: "")
                }
            }
        }
        .uppercase()
}

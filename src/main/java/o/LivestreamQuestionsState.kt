/*
 * Immutable snapshot of a livestream's question state: flags, current question, answered and
 * pending lists, tags, key and title.
 */
package o

import com.prirero.android.ui.livestream.model.Question

data class LivestreamQuestionsState(
    val isActive: Boolean,
    val isMuted: Boolean,
    val isFirst: Boolean,
    val question: Question?,
    val answered: List<Question>,
    val pending: List<Question>,
    val tags: List<String>,
    val key: String,
    val title: String,
) {
    /**
     * The labels printed here differ from the property names, so read logged output by field
     * order.
     */
    override fun toString(): String =
        "NativeBookmarkManagerCppProxy(toViewConnectivity=$isActive, effectTypeIsVoIP=$isMuted, " +
            "ProtoBufTypeBuilder=$isFirst, native_onBookmarkMouseUpEvent=$question, onScreenBlur=$answered, " +
            "removeAppearanceStreamGenerator=$pending, setIconSize=$tags, " +
            "BuiltInFictitiousFunctionClassFactory=$key, findIgnoreUnknownProperties=$title)"
}

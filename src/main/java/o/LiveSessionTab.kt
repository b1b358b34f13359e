/*
 * Defines the tabs of a live session, each wrapping its UI state with a localization key, a
 * drawable and an indicator flag fixed at construction. Poll shows an indicator when indicatorText
 * is non-empty. QnA shows one when indicator is non-null and picks a private title key. The other
 * tabs never show an indicator.
 */
package o

import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.wipo.R

sealed class LiveSessionTab(
        // Localization key.
        val titleKey: String,
        var iconRes: Int,
        val hasIndicator: Boolean = false
) {

    data class Poll(val poll: PollUiState) : LiveSessionTab(
            "live-stream.polling.title",
            R.drawable.live_session_poll, hasIndicator = !poll.indicatorText.isNullOrEmpty()
    )

    data class QnA(val qna: QnaUiState) : LiveSessionTab(
            titleKey = if (qna.isPrivate) "qna.private_title" else "qna.title",
            iconRes = R.drawable.live_session_qna,
            hasIndicator = qna.indicator != null
    )

    data class Session(val navDoc: WebViewNavDoc) : LiveSessionTab(
            "session_detail.title",
            R.drawable.live_session_details
    )

    data class Viewers(val interactionUiState: InteractionUiState) : LiveSessionTab(
            "viewers.title",
            R.drawable.live_session_viewers
    )

    data class Translations(val translationsUiState: TranslationsUiState) : LiveSessionTab(
            "live-stream.translations_tab.tab_name",
            R.drawable.live_session_translations
    )
}

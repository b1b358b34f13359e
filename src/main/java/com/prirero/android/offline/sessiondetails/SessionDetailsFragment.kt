/*
 * Hosts a Compose screen that shows one session's details: a date badge, the title with time and
 * subtitle, tags, a registration banner, an HTML description and a list of speakers. The view
 * model is created from the fragment arguments. Its state drives both the composition built in
 * onCreateView and the analytics event sent in onResume. The view model's data is passed by value
 * into SessionDetailsContent, which only reads it. The companion turns an agenda row into the
 * SessionDetails record the screen is opened with.
 */
package com.prirero.android.offline.sessiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.prirero.android.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.RegularAgendaRowInfo
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import common.AnalyticsManager as AnalyticsTracker
import shared.DetailsHeader
import shared.HtmlText
import shared.LocalAppColors
import o.LocalContrastModeHelper as LocalContrastMode
import common.LocalTrHelper as LocalTranslations
import o.SessionDetailsViewModel

class SessionDetailsFragment : CoreFragment() {

    /**
     * Created lazily on first access through the view model's Factory, which receives this
     * fragment and its arguments bundle, which may be null.
     */
    internal val viewModel: SessionDetailsViewModel by viewModels {
        SessionDetailsViewModel.Factory(this, arguments)
    }

    override fun onResume() {
        super.onResume()
        // Reads the state's current value rather than observing it, so the event is sent on every
        // resume while an id is present, and never when the id is null. For an id "42", it builds
        // PrireRoAnalyticsEvent("view", "42", "session"). The event is dispatched only when
        // isValidEvent accepts it.
        viewModel.state.value.id?.let { sessionId ->
            val tracker = AnalyticsTracker.instance
            val event: Event = PrireRoAnalyticsEvent("view", sessionId, "session")
            if (AnalyticsTracker.isValidEvent(event)) {
                tracker.dispatch(event)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
            // down with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val backgroundColor = LocalAppColors.current.backgroundColor
                val foregroundColor = LocalAppColors.current.foregroundColor
                val isDarkMode = LocalContrastMode.current.appearance == ContrastModeHelper.Appearance.Dark
                val translations = LocalTranslations.current

                MaterialTheme {
                    // Reading the state through the delegate inside composition means each new
                    // state value recomposes the screen.
                    val state by viewModel.state
                    Surface(color = backgroundColor, contentColor = foregroundColor) {
                        SessionDetailsContent(state)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun SessionDetailsContent(state: SessionDetailsViewModel.SessionState) {
        // This dark-mode flag comes from LocalAppColors and is used below to pick the "not
        // registered" icon.
        val isDarkMode = LocalAppColors.current.isDarkMode

        Column {
            DetailsHeader()
            // Each color goes through colorFor with a literal default and a contrast-mode slot.
            // The four results are reused by every section below so they stay consistent.
            val background3 = LocalAppColors.current.colorFor(Color(0xFFFFFFFF), ContrastModeColor.Background3, true)
            val background1 = LocalAppColors.current.colorFor(Color(0xFFF3F3F3), ContrastModeColor.Background1, true)
            val foreground1 = LocalAppColors.current.colorFor(Color(0xFF19191A), ContrastModeColor.Foreground1, true)
            val foreground2 = LocalAppColors.current.colorFor(Color(0xFF4B4C4E), ContrastModeColor.Foreground2, true)

            Row(
                Modifier
                    .background(background3)
                    .padding(16.dp)
            ) {
                // Date badge: first word small on a tinted header, last word below it
                Column(
                    Modifier.border(1.dp, background1, RoundedCornerShape(4.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The badge is empty when there is no date. Otherwise the date is split on
                    // single spaces. For "A B", "A" goes on the tinted top strip and "B" below it.
                    // A date with one word shows that word in both places.
                    state.date?.let { date ->
                        Text(
                            text = date.split(" ").first(),
                            modifier = Modifier
                                .background(background1, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = foreground1,
                            fontSize = 12.sp,
                        )
                        Text(
                            text = date.split(" ").last(),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = foreground1,
                            fontSize = 15.sp,
                        )
                    }
                }
                // The title column appears only when a title exists. weight(1f) gives it whatever
                // width the badge leaves.
                state.title?.let { title ->
                    Column(
                        Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                    ) {
                        Text(text = title, color = foreground1, fontSize = 24.sp)
                        // Time and subtitle are joined with a bullet character, U+2022, on one
                        // line.
                        Text(
                            text = "${state.time} \u2022 ${state.subtitle}",
                            color = foreground2,
                            fontSize = 15.sp,
                        )
                        // Tags render only when the list is neither null nor empty. FlowRow, which
                        // needs the opt-in above, wraps tag titles onto further lines when they
                        // don't fit.
                        state.tags.takeUnless { it.isNullOrEmpty() }?.let { tags ->
                            FlowRow(Modifier.padding(top = 8.dp)) {
                                tags.forEach { tag ->
                                    Text(text = tag.title)
                                }
                            }
                        }
                    }
                }
            }

            // A null registration flag hides the whole banner. Both true and false show it, with
            // different colors, icon and text.
            state.isRegistered?.let { isRegistered ->
                Row(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(
                            if (isRegistered) {
                                Color(0xFF1F9449)
                            } else {
                                LocalAppColors.current.colorFor(Color(0xFF7D8082), ContrastModeColor.Background3, true)
                            }
                        )
                        .padding(vertical = 8.dp, horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // There are three icon cases. A registered session ignores dark mode, while a
                    // non-registered one picks the dark or default drawable by the flag read at
                    // the top.
                    Image(
                        painter = painterResource(
                            if (isRegistered) {
                                R.drawable.ic_registered_default
                            } else if (isDarkMode) {
                                R.drawable.ic_not_registered_dark
                            } else {
                                R.drawable.ic_not_registered_default
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp),
                    )
                    // The text is looked up by translation key according to registration status
                    // and is always drawn in white, whichever background was chosen.
                    Text(
                        text = LocalTranslations.current.translate(
                            if (isRegistered) {
                                "fstg_blocks.session_registrations.registered"
                            } else {
                                "fstg_blocks.session_registrations.not_registered_offline"
                            }
                        ),
                        color = Color.White,
                        fontSize = 14.sp,
                    )
                }
            }

            // The description is treated as HTML markup by HtmlText. A null or empty description
            // drops the section.
            state.description.takeUnless { it.isNullOrEmpty() }?.let { description ->
                Row(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(background3)
                        .padding(vertical = 12.dp, horizontal = 16.dp)
                ) {
                    HtmlText(description, color = foreground1, fontSize = 15.sp)
                }
            }

            // The speakers section, with its translated heading and divider, is shown only for a
            // non-null, non-empty list.
            state.speakers.takeUnless { it.isNullOrEmpty() }?.let { speakers ->
                Column(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(background3)
                        .padding(vertical = 12.dp, horizontal = 0.dp)
                ) {
                    Text(
                        text = trHelper.translate("section_title.speakers"),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        color = foreground1,
                        fontSize = 15.sp,
                    )
                    // The divider color switches on LocalAppColors' dark-mode flag rather than on
                    // a contrast-mode slot.
                    Divider(
                        modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp),
                        color = if (LocalAppColors.current.isDarkMode) Color(0xFF484C51) else Color(0xFFE3E6E8),
                    )
                    LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp)) {
                        // Each speaker is shown through its string conversion.
                        items(speakers) { speaker ->
                            Text(text = "$speaker", color = foreground1)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ARGS_SESSION_DETAILS = "ARGS_SESSION_DETAILS"

        /**
         * Builds SessionDetails by position from the row, adding the given eventId as the third
         * field. The time string is the start, followed by " - end" only when an end exists. For
         * example, start "10:00" and end "11:00" give "10:00 - 11:00", and a missing end gives
         * "10:00". Inline-image titles and tags exist only on RegularAgendaRowInfo. Other row
         * types get empty lists, and images without a title are dropped by mapNotNull.
         */
        fun fromAgendaRow(info: BaseAgendaRowInfo, eventId: String): SessionDetails {
            return SessionDetails(
                info.id,
                info.title,
                eventId,
                buildString {
                    append(info.start)
                    if (info.end != null) {
                        append(" - ${info.end}")
                    }
                },
                info.subtitle,
                info.isRegistered,
                info.description,
                (info as? RegularAgendaRowInfo)?.inlineImages?.mapNotNull { it.title } ?: emptyList(),
                (info as? RegularAgendaRowInfo)?.tags ?: emptyList(),
            )
        }
    }
}

/*
 * Draws the Q&A list's sort header and its question rows in Compose. The header reads and writes
 * the sort choice held in the QnAControlsState passed in. The sort menu's open flag lives in local
 * remembered state, which the header hands to OpenSortMenu, CloseSortMenu,
 * SortMenuSelectTimeAscending and SortMenuSelectUpvotes along with the sort state. Each question
 * row takes its colours from LocalQnAColors and its strings from LocalTrHelper, and passes the
 * question's id to the owner's callbacks.
 */
package app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.state.QnASorting
import common.LocalTrHelper
import java.text.DateFormat
import java.util.Date

/**
 * The Q&A list's header: the newest-first/newest-last toggle for the time orders and, when
 * [showSortingOptions], the menu choosing between newest and upvotes (as QnAComposables' bar).
 */
@Composable
fun SortingHeader(sortingVM: QnASortingViewModel, showSortingOptions: Boolean, colors: QnAColors) {
    val strings = LocalTrHelper.current
    // The open flag survives recomposition but belongs to this header alone, not to the shared
    // sort state.
    val menuOpen = remember { mutableStateOf(false) }
    // Reading .value here makes the header recompose whenever the sort choice changes, wherever it
    // was set.
    val sorting = sortingVM.sorting.value
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The direction toggle shows only for the two time orders, because Upvotes has no
        // direction to flip.
        if (sorting != QnASorting.Upvotes) {
            // For example, TimeDescending makes newestTop true, showing the up arrow and the
            // newest_top label, and a click then switches to TimeAscending. From TimeAscending a
            // click goes back to TimeDescending.
            val newestTop = sorting == QnASorting.TimeDescending
            IconButton(onClick = {
                sortingVM.sorting.value = if (newestTop) QnASorting.TimeAscending else QnASorting.TimeDescending
            }) {
                Icon(
                    if (newestTop) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = strings.translate(
                        if (newestTop) "qna.sort_direction.newest_top" else "qna.sort_direction.newest_bottom"
                    ),
                    tint = colors.iconColor,
                )
            }
        }
        // The weighted spacer takes the leftover width, so the sort menu stays at the row's right
        // end even when the toggle is absent.
        Spacer(Modifier.weight(1f))
        if (showSortingOptions) {
            // The label names the current choice: upvotes for Upvotes, and newest for either time
            // order.
            TextButton(onClick = OpenSortMenu(menuOpen)) {
                Text(
                    strings.translate(if (sorting == QnASorting.Upvotes) "qna.sort_options.upvotes" else "qna.sort_options.newest"),
                    color = colors.textColors[0].color,
                )
            }
            // Tapping outside closes the menu through the same flag the button opened.
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = CloseSortMenu(menuOpen)) {
                DropdownMenuItem(onClick = SortMenuSelectTimeAscending(sortingVM, menuOpen)) {
                    Text(strings.translate("qna.sort_options.newest"))
                }
                DropdownMenuItem(onClick = SortMenuSelectUpvotes(sortingVM, menuOpen)) {
                    Text(strings.translate("qna.sort_options.upvotes"))
                }
            }
        }
    }
}

/**
 * One question of the Q&A list: the author (the translated anonymous label when there is none,
 * the stream's image [isPrimaryColor] beside a question without a participant), its approval
 * date and upvotes, the question text, and the owner's actions. [onSecondaryColor]: the question
 * was read, it shows in the second text colour. [isStreamOwner]: the owner's actions (mark as
 * read, delete) show; [isPrivateLiveStream]: a private stream, whose questions show no upvotes.
 */
@Composable
fun question(
    modifier: Modifier = Modifier,
    question: Question,
    onSecondaryColor: Boolean,
    isPrimaryColor: String,
    isStreamOwner: Boolean,
    isPrivateLiveStream: Boolean,
    onMarkAsReadClicked: (String) -> Unit,
    onDeleteQuestionClicked: ((String) -> Unit)?,
) {
    val strings = LocalTrHelper.current
    val colors = LocalQnAColors.current
    // A read question uses the second text colour, or the only one if the list holds a single
    // colour: index 1 is coerced to lastIndex 0. An empty list fails here in both cases.
    val textColor = colors.textColors[if (onSecondaryColor) 1.coerceAtMost(colors.textColors.lastIndex) else 0].color
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image shows only when question.pid is null and isPrimaryColor is non-empty; the
            // string itself is the image source.
            if (question.pid == null && isPrimaryColor.isNotEmpty()) {
                Image(ui.rememberImagePainter(isPrimaryColor), null, Modifier.size(32.dp).clip(CircleShape))
                Spacer(Modifier.width(8.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(
                    question.participant ?: strings.translate("qna.input.anonymous"),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                )
                // The approved time is held in seconds.
                if (question.safeApprovedTime > 0) {
                    // For example, 90 seconds becomes Date(90000) milliseconds, formatted as a
                    // short time in the device's locale.
                    Text(
                        DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(question.safeApprovedTime * 1000)),
                        color = textColor,
                        fontSize = 12.sp,
                    )
                }
            }
            if (!isPrivateLiveStream) {
                Text(question.upvotes.toString(), color = textColor)
            }
            if (isStreamOwner) {
                // The check button hides once the row shows as read, so onSecondaryColor also acts
                // as the read state here.
                if (!onSecondaryColor) {
                    IconButton(onClick = { onMarkAsReadClicked(question.id) }) {
                        Icon(Icons.Filled.Check, null, tint = colors.iconColor)
                    }
                }
                // Delete appears only when a callback is given, even for the stream owner.
                if (onDeleteQuestionClicked != null) {
                    IconButton(onClick = { onDeleteQuestionClicked(question.id) }) {
                        Icon(Icons.Filled.Delete, null, tint = colors.iconColor)
                    }
                }
            }
        }
        // The question text runs full width below the header row.
        Text(question.question, Modifier.fillMaxWidth(), color = textColor)
    }
}

/*
 * Renders the live-stream Q&A question list in Compose: an empty-state message when there are no
 * questions, otherwise an optional pinned question above a lazy list with a sorting header and the
 * sorted questions. The sorting value in sortingVM is read here and sometimes written. That value
 * drives both the order of the list and the auto-scroll effect. Questions sit one index past their
 * position because the header takes item 0. Auto-scroll only fires when the viewport is already at
 * the end where new questions arrive.
 */
package app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.state.QnASorting
import com.prirero.wipo.R
import androidx.compose.ui.zIndex
import common.LocalTrHelper as LocalTranslator

object QnAComponents {

    @JvmStatic
    @Composable
    fun QuestionsList(
        modifier: Modifier = Modifier.fillMaxSize(),
        questions: List<Question>,
        highLightedQuestions: List<Question>,
        readQuestions: List<String>,
        isPrimaryColor: String,
        isPrimaryTextColor: String,
        onMarkAsReadClicked: (String) -> Unit,
        onDeleteQuestionClicked: ((String) -> Unit)?,
        scrollToQuestion: Question?,
        reverseLayout: Boolean,
        isDeleteQuestionEnabled: Boolean,
        listState: LazyListState,
        sortingVM: QnASortingViewModel,
        isPrivateLiveStream: Boolean,
    ) {
        // Whether delete is enabled is the only input to the owner check used for the sorting
        // fallback below.
        val isStreamOwner = isDeleteQuestionEnabled

        // Upvote sorting is not offered here, fall back to oldest first
        if (!isStreamOwner && sortingVM.sorting.value == QnASorting.Upvotes) {
            // Writing the state during composition causes a recomposition that takes the
            // TimeAscending branch, so a non-owner continues with oldest-first order.
            sortingVM.sorting.value = QnASorting.TimeAscending
        }

        val defaultQuestionTextColor = LocalQnAColors.current
        // The translator from LocalTranslator is held in onSurfaceColor and used only for the
        // empty-state title lookup.
        val onSurfaceColor = LocalTranslator.current

        if (questions.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Private streams use a separate translation key, so their empty title differs
                // from the public one.
                val translatedEmptyListText =
                    onSurfaceColor.translate(if (isPrivateLiveStream) "qna.private_empty_title" else "qna.empty_title")
                Icon(
                    painter = painterResource(R.drawable.ic_empty_qna),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                    tint = defaultQuestionTextColor.iconColor,
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    text = translatedEmptyListText,
                    color = defaultQuestionTextColor.textColors[0].color,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.size(8.dp))
                // The second line shows the isPrimaryColor string as given, in the same color as
                // the title but without bold weight.
                Text(
                    text = isPrimaryColor,
                    color = defaultQuestionTextColor.textColors[0].color,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            Column {
                if (scrollToQuestion != null) {
                    // zIndex 10 draws this pinned copy above overlapping siblings; the same
                    // question can still appear again inside the list below.
                    val modifier = Modifier.zIndex(10.0f)

                    // Read state is a membership check of the id in readQuestions. reverseLayout
                    // and isDeleteQuestionEnabled are forwarded as isStreamOwner and
                    // isPrivateLiveStream, exactly as for the list items.
                    question(
                        modifier = modifier,
                        question = scrollToQuestion,
                        onSecondaryColor = readQuestions.contains(scrollToQuestion.id),
                        isPrimaryColor = isPrimaryTextColor,
                        isStreamOwner = reverseLayout,
                        isPrivateLiveStream = isDeleteQuestionEnabled,
                        onMarkAsReadClicked = onMarkAsReadClicked,
                        onDeleteQuestionClicked = onDeleteQuestionClicked,
                    )
                }

                val sorting = sortingVM.sorting.value

                // Because this is keyed on both inputs and the sorting value, the sort reruns only
                // when one of them changes. sortedBy returns a new list, leaving the caller's
                // questions untouched.
                val sortedQuestions: List<Question> =
                    remember(questions, highLightedQuestions, sorting) {
                        when (sortingVM.sorting.value) {
                            QnASorting.Upvotes -> {
                                // Upvotes order uses highLightedQuestions as supplied without
                                // re-sorting, so its length may differ from questions.
                                highLightedQuestions
                            }
                            QnASorting.TimeDescending -> {
                                questions.sortedByDescending { it.safeApprovedTime }
                            }
                            QnASorting.TimeAscending -> {
                                questions.sortedBy { it.safeApprovedTime }
                            }
                        }
                    }

                LazyColumn(
                    state = listState,
                ) {
                    // The header is item 0, which puts the questions at indices 1 through
                    // questions.size; the scroll logic below depends on that offset.
                    item {
                        SortingHeader(sortingVM, isDeleteQuestionEnabled, defaultQuestionTextColor)
                    }

                    // LazyColumn keys must be unique, so duplicate question ids would fail. Stable
                    // keys keep each item's state attached to the same question when the order
                    // changes.
                    items(sortedQuestions, key = { it.id }) { item ->
                        question(
                            question = item,
                            onSecondaryColor = readQuestions.contains(item.id),
                            isPrimaryColor = isPrimaryTextColor,
                            isStreamOwner = reverseLayout,
                            isPrivateLiveStream = isDeleteQuestionEnabled,
                            onMarkAsReadClicked = onMarkAsReadClicked,
                            onDeleteQuestionClicked = onDeleteQuestionClicked,
                        )
                    }
                }

                // True when nothing is visible yet or the list is already at the end where new questions appear
                val shouldAutoScroll = derivedStateOf {
                    // Both indices default to -1 when nothing is laid out, which fails every index
                    // comparison below.
                    val firstVisibleIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
                    val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    // Example with 5 questions at indices 1..5: ascending order counts as at the
                    // end only when index 5 is the last visible item. Descending order counts when
                    // index 1, the newest question, is the first visible item with the header just
                    // scrolled off.
                    listState.layoutInfo.visibleItemsInfo.isEmpty() && questions.isNotEmpty()
                        || (
                        sortingVM.sorting.value == QnASorting.TimeAscending && questions.isNotEmpty() &&
                            lastVisibleIndex > 0 &&
                            lastVisibleIndex == questions.size)
                        || (
                        sortingVM.sorting.value == QnASorting.TimeDescending && questions.isNotEmpty() &&
                            firstVisibleIndex == 1
                        )
                }

                // Keyed on the id list and the sorting value, the effect restarts when a question
                // is added, removed or reordered, or when the sort changes. It checks the scroll
                // condition at that moment.
                LaunchedEffect(questions.map { it.id }, sortingVM.sorting.value) {
                    if (!shouldAutoScroll.value) return@LaunchedEffect
                    val sorting = sortingVM.sorting.value

                    when (sorting) {
                        QnASorting.TimeDescending -> {
                            // Index 0 brings the header into view with the newest question
                            // directly below it.
                            listState.animateScrollToItem(0)
                        }
                        QnASorting.TimeAscending -> {
                            // questions.size is the index of the last question because of the
                            // header offset. Upvotes order never auto-scrolls.
                            listState.animateScrollToItem(questions.size)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/*
 * Shows a search field over a results area and keeps the typed query in local state, passing every
 * change to the caller through onSearchTextChange. The caller runs the search and supplies
 * searchTabState; the body below the field depends on the query text and on that state. It shows a
 * spinner while searching, a prompt when the query is empty, a no-match message when there are no
 * results, and otherwise a table from SearchList. In the table, the label columns share the width
 * by weights taken from their longest values, and the status column has a fixed width measured
 * from a translated label. Tapping a table row sends that person's pid to onPaxClicked.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.android.R
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.attendancescanner.ui.container.LocalSessionAttendanceColors
import common.LocalTrHelper

/**
 * The query lives only in this composable's state, never in searchTabState. Because of that, the
 * field shows what the user typed even if the caller's state holds a different query. It also
 * means that a new composition starts with an empty field.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchTab(
    searchTabState: SearchTabState?,
    onSearchTextChange: (String) -> Unit,
    onPaxClicked: (String) -> Unit
) {
    // A null state draws nothing at all, not even the search field, so the caller decides when the
    // tab has data to show.
    searchTabState ?: return
    val trHelper = LocalTrHelper.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The key Unit never changes, so this works like a plain remember: the text survives
    // recomposition but is lost when SearchTab leaves the composition.
    var textState by remember(Unit) { mutableStateOf("") }
    var focused by remember(Unit) { mutableStateOf(false) }
    val colors = LocalSessionAttendanceColors.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F7F7))
    ) {
        // The order of the modifiers matters. The first background fills the full width including
        // the outer padding, and 40dp then sizes only the inner box. The rounded background and
        // border are drawn inside that padding, and the last padding insets the icon and text from
        // the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.primaryBackground)
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .height(40.dp)
                .background(colors.primaryBackground, RoundedCornerShape(4.dp))
                // the border gets darker once something was typed
                .border(
                    1.dp,
                    if (textState.isEmpty()) Color(0xFFDDDDDD) else Color(0xFF7D8082),
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = colors.primaryText
            )
            // The weight lets the text area take all the width left between the search icon and
            // the clear button. CenterStart places the placeholder Text over the start of the
            // BasicTextField, so the two overlap.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // onValueChange calls onSearchTextChange before it updates textState, so the
                // caller hears of every edit, including the one that empties the field.
                // ImeAction.Done only hides the keyboard and triggers no separate search.
                BasicTextField(
                    textStyle = LocalTextStyle.current.copy(
                        color = colors.primaryText,
                        fontSize = 14.sp,
                    ),
                    modifier = Modifier
                        .fillMaxHeight()
                        .heightIn(0.dp, 56.dp)
                        .onFocusChanged {
                            focused = it.isFocused
                        },
                    value = textState,
                    cursorBrush = SolidColor(colors.primaryText),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    onValueChange = { newSearchText ->
                        onSearchTextChange(newSearchText)
                        textState = newSearchText
                    }
                )
                // placeholder listing the searchable labels
                if (textState.isEmpty()) {
                    // The remember is keyed on the list, so joinToString runs again only when the
                    // labels change. With the default ", " separator, keys "name" and "email" give
                    // "name, email".
                    val hintText = remember(searchTabState.searchableLabels) {
                        searchTabState.searchableLabels.joinToString { it.key }
                    }
                    Text(text = hintText, color = Color(0xE6B1B3B8), fontSize = 14.sp)
                }
            }
            // The clear button appears only while there is typed text and fades in and out. While
            // it is hidden it takes no space, so the text area widens.
            AnimatedVisibility(
                visible = textState.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Clearing resets the local text, tells the caller and hides the keyboard. Because the
                // text is then empty, the start message is shown whatever searchResults still holds.
                IconButton(
                    onClick = {
                        onSearchTextChange("")
                        textState = ""
                        keyboardController?.hide()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = colors.primaryText
                    )
                }
            }
        }
        // The divider is 16dp tall and uses the secondary background color, so it serves as a
        // spacer band between the search bar and the results.
        Divider(
            color = colors.secondaryBackground,
            modifier = Modifier.height(16.dp)
        )
        // The first branch that matches wins. isSearching comes first, so the spinner shows even
        // if the text is empty. Empty text comes next and hides any leftover results. By the third
        // branch the text is already known to be non-empty, and only the final branch reaches
        // SearchList.
        when {
            searchTabState.isSearching -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.secondaryBackground),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = colors.eventPrimary)
            }
            textState.isEmpty() -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.secondaryBackground),
                contentAlignment = Alignment.Center
            ) {
                MessageBox(
                    trHelper.translate("attendance_nav.start_searching"),
                    R.drawable.session_attendance_search,
                    colors.secondaryText,
                    FontWeight.Normal
                )
            }
            // isNullOrEmpty treats missing results (null) the same as an empty list. In the else
            // branch the results are therefore non-null and non-empty, and the ?: emptyList()
            // fallback there never applies.
            textState.isNotEmpty() && searchTabState.searchResults.isNullOrEmpty() -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.secondaryBackground),
                contentAlignment = Alignment.Center
            ) {
                MessageBox(
                    trHelper.translate("attendance_nav.no_match_found"),
                    R.drawable.session_attendance_no_results,
                    Color(0xFFFF3E33),
                    FontWeight.Bold,
                    colors.primaryText
                )
            }
            else -> SearchList(
                searchLabels = searchTabState.searchLabels,
                searchResults = searchTabState.searchResults ?: emptyList(),
                onPaxClicked = onPaxClicked
            )
        }
    }
}

/**
 * fontColor defaults to tint, so the icon and the text share a color unless a caller passes both.
 * The no-match message does this, pairing a red icon with the primary text color.
 */
@Composable
fun MessageBox(
    message: String,
    icon: Int,
    tint: Color,
    fontWeight: FontWeight,
    fontColor: Color = tint
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = tint)
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            color = fontColor,
            fontWeight = fontWeight,
        )
    }
}

/**
 * The table has one column per entry in searchLabels plus a final check-in status column. Header
 * and rows use the same weights and the same fixed status width, so their columns line up.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun SearchList(
    searchLabels: List<MetadataParam>,
    searchResults: List<ListPerson>,
    onPaxClicked: (String) -> Unit
) {
    val colors = LocalSessionAttendanceColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackground)
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        val trHelper = LocalTrHelper.current
        // The text measurer returns the pixel size of the translated walk-in label at 14sp. That
        // width is converted to dp for the status column in both the header and every row, so the
        // longest status label should fit.
        val textMeasurer = rememberTextMeasurer()
        // the status column is as wide as the walk-in label
        val textSize = textMeasurer.measure(
            AnnotatedString(trHelper.translate("attendance_nav.checked_in_walk_in")),
            style = LocalTextStyle.current.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        ).size
        val density = LocalDensity.current
        // Every person's displayData entries are pooled so that each label can find its widest
        // value across all results.
        val allDisplayData = searchResults.map { it.displayData }.flatten()
        // weight of each label column: length of its longest value or of the label itself
        val weights = searchLabels.map { label ->
            val longest = allDisplayData
                .filter { it.key == label.key }
                .maxBy { it.value.length }
            // Each weight is the larger of the longest value's length and the label name's length.
            // For example, "Alexandra" (9) under "Name" (4) gives 9, and values of up to 3
            // characters under "ID" (2) give 3, so the two columns split the width left by the
            // status column 9:3. maxBy needs at least one pooled entry whose key matches the
            // label, and it throws NoSuchElementException when there is none.
            maxOf(longest.value.length, label.keyName.length)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Header cells follow the order of searchLabels and take the weight at the same index.
            // They are clipped with an ellipsis on a single line.
            searchLabels.forEachIndexed { index, label ->
                Text(
                    text = label.keyName,
                    modifier = Modifier
                        .padding(vertical = 12.dp, horizontal = 0.dp)
                        .weight(weights[index].toFloat()),
                    color = colors.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The header for the status column uses the measured width rather than a weight. It
            // therefore stays exactly as wide as the status cells below it, whatever the weights
            // add up to.
            Text(
                text = trHelper.translate("attendance_nav.check_in_status"),
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 0.dp)
                    .width(with(density) { textSize.width.toDp() }),
                color = colors.primaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        LazyColumn {
            // Each row is clickable as a whole and passes only the person's pid to onPaxClicked.
            items(searchResults) { person ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onPaxClicked(person.pid) }
                ) {
                    // Cell values are read by position, not by key, so a person's displayData is
                    // expected in the same order as searchLabels. An index beyond the person's
                    // entries shows an empty cell instead of failing.
                    weights.forEachIndexed { index, weight ->
                        Text(
                            text = person.displayData.getOrNull(index)?.value ?: "",
                            modifier = Modifier
                                .padding(vertical = 12.dp, horizontal = 0.dp)
                                .weight(weight.toFloat()),
                            color = colors.primaryText,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // The checkInStatus string is used as a translation key, so the cell shows the
                    // translated text for that status.
                    Text(
                        text = trHelper.translate(person.checkInStatus),
                        modifier = Modifier
                            .padding(vertical = 12.dp, horizontal = 0.dp)
                            .width(with(density) { textSize.width.toDp() }),
                        color = colors.primaryText,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

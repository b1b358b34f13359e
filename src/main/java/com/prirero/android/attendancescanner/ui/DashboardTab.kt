/*
 * Renders an attendance dashboard: a header with a ring showing check-ins against room capacity or
 * expected attendees, a table of whichever counts are known, and the participant lists below.
 * DashboardTab composes nothing until it has a state. The ring's fill fraction is computed in a
 * LaunchedEffect and animated, and the ring label shrinks its font until it fits. One list gets a
 * plain header, while two or more get a TabRow and a HorizontalPager that share one pager state,
 * so tapping a tab scrolls the pager and swiping changes the selected tab. PaxList draws one list,
 * or an empty message, and reports row taps through onPaxClicked with the participant's pid.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.attendancescanner.ui.container.LocalSessionAttendanceColors
import kotlinx.coroutines.launch
import common.LocalTrHelper

/**
 * Top-level dashboard composable; isInDarkMode only affects the tab indicator colour, and
 * onPaxClicked is passed unchanged to every PaxList.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DashboardTab(
  screenState: DashboardTabState?,
  isInDarkMode: Boolean,
  onPaxClicked: (userId: String) -> Unit
) {
  val trHelper = LocalTrHelper.current

  // A null state composes nothing, leaving the tab blank until a state arrives.
  val state = screenState ?: return

  val coroutineScope = rememberCoroutineScope()
  val colors = LocalSessionAttendanceColors.current

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(colors.secondaryBackground)
  ) {
    // Keyed on a constant, so the ratio survives recompositions and state changes; it starts at 0
    // and only the LaunchedEffect below writes it.
    var roomFillRatio by remember(Unit) { mutableStateOf(0f) }
    // Tweens over 500 ms toward each new ratio, so the ring sweeps from the previous value to the
    // next instead of jumping.
    val animatedFillRatio by animateFloatAsState(
      targetValue = roomFillRatio,
      animationSpec = tween(500)
    )

    // The intrinsic minimum height lets the fillMaxHeight divider and stat columns stretch to the
    // taller side, the 136 dp ring, rather than to the whole screen.
    Row(
      modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .background(colors.primaryBackground)
        .padding(32.dp),
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      // True when the check-in count is the only known figure
      val displayAllStats = remember(state) {
        state.checkedIn != null && state.roomCapacity == null && state.walkIns == null && state.expectedAttendees == null
      }

      Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Box(contentAlignment = Alignment.Center) {
          // Progress 1f draws the full circle as a track in the divider colour; the next indicator
          // paints the animated fill on top of it.
          CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(136.dp),
            color = colors.dividerColor,
            strokeWidth = 12.dp
          )
          CircularProgressIndicator(
            progress = animatedFillRatio,
            modifier = Modifier.size(136.dp),
            color = colors.eventPrimary,
            strokeWidth = 12.dp
          )

          Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            // Example: capacity 120 with 30 checked in gives "30/120"; capacity 0 with 50 expected
            // gives "30/50"; with neither positive it shows "30/0". When displayAllStats holds,
            // checkedIn is known to be non-null, so only "30" appears.
            val checkedInText = if (!displayAllStats) {
              val total = state.roomCapacity?.takeIf { it > 0 }
                ?: state.expectedAttendees?.takeIf { it > 0 }
                ?: 0
              "${state.checkedIn ?: 0}/$total"
            } else {
              state.checkedIn.toString()
            }

            // Both values are keyed on the text, so a new label restarts at 28 sp and is hidden
            // again until it fits.
            var textSize by remember(checkedInText) { mutableStateOf(28) }
            var readyToDraw by remember(checkedInText) { mutableStateOf(false) }

            // Shrinks the font until the text fits and only draws it once it does
            Text(
              text = checkedInText,
              modifier = Modifier
                .widthIn(0.dp, 110.dp)
                .drawWithContent {
                  // Skipping drawContent hides the oversized intermediate layouts, so the user
                  // never sees the text shrinking step by step.
                  if (readyToDraw) {
                    drawContent()
                  }
                },
              color = colors.primaryText,
              fontSize = textSize.sp,
              fontWeight = FontWeight.Bold,
              overflow = TextOverflow.Clip,
              maxLines = 1,
              onTextLayout = { result ->
                if (result.hasVisualOverflow) {
                  // Changing the state triggers another layout with a size 1 sp smaller; the loop
                  // repeats until the text fits within 110 dp.
                  textSize -= 1
                } else {
                  // The first layout without overflow ends the loop and reveals the text at that
                  // size.
                  readyToDraw = true
                }
              }
            )
            Text(
              text = trHelper.translate("attendance_nav.checked_in"),
              color = colors.secondaryText,
              fontSize = 12.sp,
              fontWeight = FontWeight.Normal
            )
          }
        }
      }

      // A 1 dp vertical rule between the ring and the stats; its height comes from the row's
      // intrinsic measurement.
      Divider(
        modifier = Modifier
          .fillMaxHeight()
          .width(1.dp),
        color = colors.dividerColor
      )

      val stats = listOfNotNull(
        state.roomCapacity?.let { trHelper.translate("attendance_nav.room_capacity") to it.toString() },
        state.expectedAttendees?.let { trHelper.translate("attendance_nav.expected_attendees") to it.toString() },
        state.checkedIn?.let { trHelper.translate("attendance_nav.checked_in") to it.toString() },
        state.walkIns?.let { trHelper.translate("attendance_nav.walks_in") to it.toString() }
      )

      Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // When only the check-in count is known, it is already the ring label, so this column
        // stays empty.
        if (!displayAllStats) {
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
          ) {
            // LABELS
            Column(
              modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
              verticalArrangement = Arrangement.Center
            ) {
              // Labels take the remaining width and ellipsize, so long translations never push the
              // values out of view.
              stats.forEach { stat ->
                Text(
                  text = stat.first,
                  color = colors.secondaryText,
                  fontSize = 12.sp,
                  fontWeight = FontWeight.Normal,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1
                )
              }
            }

            // VALUES
            Column(
              modifier = Modifier.fillMaxHeight(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.End
            ) {
              // Values wrap their content and are right-aligned against the edge of the row.
              stats.forEach { stat ->
                Text(
                  text = stat.second,
                  color = colors.primaryText,
                  fontSize = 12.sp,
                  fontWeight = FontWeight.SemiBold,
                  textAlign = TextAlign.End,
                  overflow = TextOverflow.Clip,
                  maxLines = 1
                )
              }
            }
          }
        }
      }
    }

    // Runs when this block first enters composition and again whenever state changes. Starting
    // from 0, the ring animates up to the ratio. Example: 30 checked in with capacity 120 gives
    // 0.25. As in the ring label, a capacity of 0 falls back to expected attendees; maxOf only
    // keeps the divisor from being zero.
    LaunchedEffect(state) {
      // Unlike the label, which falls back to 0, this falls back to 1, so with no usable total the
      // ratio is just the checked-in count and shows a full ring for one or more.
      val total = state.roomCapacity?.takeIf { it > 0 }
        ?: state.expectedAttendees?.takeIf { it > 0 }
        ?: 1
      roomFillRatio = (state.checkedIn ?: 0).toFloat() / maxOf(total, 1)
    }

    Divider(
      modifier = Modifier.height(24.dp),
      color = colors.secondaryBackground
    )

    // Without any lists, only the header and spacer are shown.
    if (state.paxListTabs.isEmpty()) {
      return
    }

    // One pager state drives the selected tab, the indicator position and colour, tab clicks and
    // the pager itself.
    val listPagerState = rememberPagerState()
    // Chosen by page index, not tab type: page 0 uses the checked-in colour, page 1 the
    // not-checked-in colour, and any later page falls back to checked-in.
    val bgColor by animateColorAsState(
      targetValue = when (listPagerState.currentPage) {
        0 -> colors.checkedIn
        1 -> colors.notCheckedIn
        else -> colors.checkedIn
      },
      animationSpec = tween(250)
    )

    if (state.paxListTabs.size == 1) {
      // List not in tabbed form
      val list = state.paxListTabs.first()
      // The when covers both subclasses with no else branch, which the compiler accepts only
      // because PaxListTab has no other subclasses.
      val tabColor = when (list) {
        is PaxListTab.CheckedIn -> colors.checkedIn
        is PaxListTab.NotCheckedIn -> colors.notCheckedIn
      }

      Row(
        modifier = Modifier
          .fillMaxWidth()
          .background(colors.primaryBackground)
          .padding(12.dp)
      ) {
        Icon(
          painter = painterResource(list.resourceId),
          contentDescription = null,
          tint = tabColor
        )
        Text(
          text = trHelper.translate(list.title),
          modifier = Modifier.padding(start = 4.dp),
          color = tabColor,
          fontSize = 14.sp,
          fontWeight = FontWeight(500)
        )
      }

      // The single list fills the rest of the column below its header row.
      PaxList(list, onPaxClicked)
    } else {
      // List inside of tabbed card
      TabRow(
        selectedTabIndex = listPagerState.currentPage,
        backgroundColor = colors.primaryBackground,
        indicator = { tabPositions ->
          Box(
            Modifier
              .pagerTabIndicatorOffset(listPagerState, tabPositions)
              .fillMaxSize()
              .padding(horizontal = 4.dp, vertical = 10.dp)
              .alpha(0.2f)
              .background(
                color = if (isInDarkMode) Color(0xFF3F4041) else bgColor,
                shape = RoundedCornerShape(4.dp)
              )
          )
        },
        divider = {}
      ) {
        // Unselected tabs use this fixed grey; only the selected tab takes the colour of its list
        // type.
        val unselectedTabColor = Color(0xFF7D8082)
        state.paxListTabs.forEachIndexed { index, tab ->
          val selected = listPagerState.currentPage == index
          // Unlike the indicator, the selected colour follows the tab's type, so tab order does
          // not affect it.
          val tabColor = when {
            !selected -> unselectedTabColor
            tab is PaxListTab.NotCheckedIn -> colors.notCheckedIn
            else -> colors.checkedIn
          }

          // Clicking only starts a scroll on the remembered coroutine scope; the selected flag
          // follows once the pager's current page changes.
          Tab(
            selected = selected,
            onClick = {
              coroutineScope.launch { listPagerState.animateScrollToPage(index) }
            },
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(horizontal = 0.dp, vertical = 8.dp),
            text = {
              Text(
                text = trHelper.translate(tab.title),
                color = tabColor
              )
            },
            icon = {
              Icon(
                painter = painterResource(tab.resourceId),
                contentDescription = null,
                tint = tabColor
              )
            },
            selectedContentColor = colors.eventPrimary,
            unselectedContentColor = colors.secondaryText
          )
        }
      }

      // Page count equals the tab count, so each page index maps to the tab of the same index.
      HorizontalPager(
        count = state.paxListTabs.size,
        modifier = Modifier.fillMaxSize(),
        state = listPagerState
      ) { page ->
        PaxList(state.paxListTabs[page], onPaxClicked)
      }
    }
  }
}

/**
 * Draws a list's column headers and its participants, or an empty-state message when there are
 * none.
 */
@Composable
fun PaxList(item: PaxListTab, onPaxClicked: (userId: String) -> Unit) {
  val trHelper = LocalTrHelper.current
  val colors = LocalSessionAttendanceColors.current

  // An empty list replaces the table with a centred icon and a message, then returns early.
  if (item.paxList.isEmpty()) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(colors.primaryBackground),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Icon(
        painter = painterResource(item.resourceId),
        contentDescription = null,
        tint = colors.secondaryText
      )
      // The translation key depends on the list type, so each list gets its own empty message.
      val emptyText = when (item) {
        is PaxListTab.CheckedIn -> {
          "attendance_nav.no_checked_in"
        }

        is PaxListTab.NotCheckedIn -> {
          "attendance_nav.no_unchecked"
        }
      }
      Text(
        text = trHelper.translate(emptyText),
        modifier = Modifier.padding(start = 4.dp),
        color = colors.secondaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight(500)
      )
    }
    return
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(colors.primaryBackground)
  ) {
    // LABELS
    Row(modifier = Modifier.fillMaxWidth()) {
      // Each header gets weight 0.3f and shows keyName without translation.
      item.listLabels.forEach { param: MetadataParam ->
        Text(
          text = param.keyName,
          modifier = Modifier
            .weight(0.3f)
            .padding(12.dp),
          color = colors.primaryText,
          fontSize = 12.sp,
          fontWeight = FontWeight.SemiBold
        )
      }
    }

    // LIST
    LazyColumn {
      // Each row shows one formatted name-and-company text, and tapping anywhere on the row
      // reports that participant's pid.
      items(item.paxList) { pax ->
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable { onPaxClicked(pax.pid) }
            .padding(12.dp)
        ) {
          Text(
            text = pax.formatNameAndCompany(),
            color = colors.primaryText,
            fontSize = 12.sp
          )
        }
      }
    }
  }
}

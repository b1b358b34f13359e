package com.prirero.android.homefeed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.AppTopBar
import o.FeedImageLoader
import o.FocusController

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    /**
     * Both counters are shared by every instance and rewritten on each read below, always as a sum
     * modulo 128, so they stay within 0..127 once non-negative.
     */
    companion object {
        @JvmField
        var branchCounter = 0

        @JvmField
        var branchToken = 0

        /**
         * Throws when branchCounter + 45 is even, that is, when branchCounter is odd.
         */
        private fun collapsingToolbarLambda10(state: MutableState<Boolean>): Boolean {
            val step = branchCounter + 45
            branchToken = step % 128
            if (step % 2 == 0) {
                state.value
                throw NullPointerException()
            }
            return state.value
        }

        /**
         * Reads the state before the parity check, so Compose still records the read. Throws when
         * branchToken + 13 is odd: branchToken 4 gives 17 and throws, 5 gives 18 and returns.
         */
        private fun readSearchExpanded(state: MutableState<Boolean>): Boolean {
            val first = branchToken + 49
            branchCounter = first % 128
            val value = state.value
            val second = branchToken + 13
            branchCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
    }

    @Composable
    private fun TopBar(
        holder: BlocksListStateHolder,
        imageLoader: FeedImageLoader,
        titleColor: Color,
        onSearch: () -> Unit,
    ) {
        val entry = branchToken + 33
        branchCounter = entry % 128
        // Runs once per composition; the stored flag then survives recompositions. Throws when
        // branchToken is even.
        val searchExpanded = remember {
            val step = branchToken + 5
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            mutableStateOf(false)
        }
        // Remembered so the effect below focuses the same controller the title was given.
        val focusController = remember {
            val created = FocusController()
            val step = branchToken + 63
            branchCounter = step % 128
            created
        }

        val dark: Boolean
        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark) {
            dark = true
        } else {
            val step = branchCounter + 7
            branchToken = step % 128
            dark = false
        }

        val backgroundColor: Color
        // Outside dark mode the navigation bar colour fills the background; -1 is the fallback
        // passed to parseColor.
        if (!dark) {
            val helper = themeHelper
            backgroundColor = Color(
                helper.parseColor(
                    helper.currentTheme().default.path("navigation_bar").path("background_color").asText(),
                    -1
                )
            )
        } else {
            backgroundColor = Color(contrastModeHelper.getColor(ContrastModeColor.Background1))
            val step = branchToken + 115
            branchCounter = step % 128
        }

        // In dark mode the navigation bar colour is used for the content instead of the background.
        val contentColor: Color
        if (dark) {
            val helper = themeHelper
            contentColor = Color(
                helper.parseColor(
                    helper.currentTheme().default.path("navigation_bar").path("background_color").asText(),
                    -1
                )
            )
        } else {
            contentColor = Color(themeHelper.foregroundColor())
        }

        AppTopBar(
            {
                TopBarTitle(
                    holder,
                    imageLoader,
                    focusController,
                    readSearchExpanded(searchExpanded),
                    titleColor,
                    onSearch,
                )
            },
            backgroundColor,
            contentColor,
            if (hasNavIcon) ({ NavHostFragment.findNavController(this).toViewConnectivity() }) else null,
        ) {
            SearchButton(
                readSearchExpanded(searchExpanded),
                { searchExpanded.value = !readSearchExpanded(searchExpanded) },
                holder,
                imageLoader,
            )
        }

        val expanded = readSearchExpanded(searchExpanded)
        // Restarts on every toggle, but only the expanded state requests focus; collapsing does
        // nothing here.
        LaunchedEffect(expanded) {
            if (readSearchExpanded(searchExpanded)) {
                focusController.requestFocus()
            }
        }

        val tail = branchToken + 109
        branchCounter = tail % 128
    }

    @Composable
    private fun SearchButton(
        searchExpanded: Boolean,
        onClick: () -> Unit,
        holder: BlocksListStateHolder,
        imageLoader: FeedImageLoader,
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(
                imageVector = if (searchExpanded) Icons.Filled.Close else Icons.Filled.Search,
                contentDescription = null,
            )
        }

        val tail = branchCounter + 103
        branchToken = tail % 128
    }
}

/*
 * Builds the blocked-author screen as a Compose view hosted in a fragment. onCreateView wraps
 * BlockedUserContent in a Scaffold whose top bar navigates up. The content shows an icon, a title,
 * a message and an unblock button, using translated strings and contrast-mode colors. The button
 * opens a confirmation dialog in unblockUser. On confirm, if the view model has an author id and
 * the device is online, the unblock call is launched on the repository's scope and the screen is
 * left.
 */
package com.prirero.android.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.prirero.android.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import o.AuthorViewModel as BlockedUserViewModel
import common.LocalContrastModeColors
import o.LocalContrastModeHelper
import common.LocalTrHelper
import common.TopNavigationBar
import kotlinx.coroutines.launch

/**
 * Shows that a user is blocked and lets the current user unblock them.
 */
class BlockedUserFragment : CoreFragment() {

    /**
     * The view model is created lazily by its Factory from this fragment and its arguments, and
     * the same instance is used by the composable and the unblock dialog.
     */
    private val viewModel: BlockedUserViewModel by viewModels { BlockedUserViewModel.Factory(this, arguments) }

    @Composable
    fun BlockedUserContent(viewModel: BlockedUserViewModel) {
        val colors = LocalContrastModeColors.current
        // Only the Dark appearance counts as dark here; it switches the title text between white
        // and black.
        val isDark = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
        val trHelper = LocalTrHelper.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.getColor(Color.White, ContrastModeColor.Background3)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_blocked_user),
                contentDescription = "blocked user icon",
                modifier = Modifier.padding(top = 63.dp).size(32.dp)
            )
            Text(
                text = trHelper["block_user.blocked_screen.title"],
                modifier = Modifier.padding(start = 57.dp, top = 16.dp, end = 57.dp),
                color = if (isDark) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = trHelper["block_user.blocked_screen.message"],
                modifier = Modifier.padding(start = 57.dp, end = 57.dp, bottom = 16.dp),
                color = Color(0xFF7D8082),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // The button background is read from the theme's default navigation_bar
            // background_color. Its fallback of -1 is 0xFFFFFFFF as an ARGB int, so an unparsable
            // value gives opaque white.
            Button(
                onClick = { unblockUser(viewModel) },
                modifier = Modifier.padding(bottom = 63.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(
                        themeHelper.parseColorOrDefault(
                            themeHelper.theme.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        )
                    ),
                    contentColor = Color(themeHelper.navigationTitleColor())
                )
            ) {
                Text(
                    text = trHelper["block_user.blocked_screen.button_unblock"],
                    modifier = Modifier,
                    color = Color(themeHelper.navigationTitleColor()),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Returns without showing a dialog when the fragment is not attached to an activity, because
     * the dialog builder needs that context.
     */
    private fun unblockUser(viewModel: BlockedUserViewModel) {
        val context = activity ?: return
        AlertDialog.Builder(context)
            .setTitle(trHelper["block_user.unblock_modal.title"])
            .setMessage(trHelper["block_user.unblock_modal.message"])
            .setPositiveButton(trHelper["block_user.unblock_modal.button_confirm"]) { _, _ ->
                viewModel.authorId?.let { userId ->
                    val appEIDPID = viewModel.repository.event.appEIDPID
                    if (viewModel.repository.connectivity.isOnline()) {
                        // The call runs on the repository's scope rather than a fragment-owned
                        // scope, so leaving the screen right after does not cancel it through the
                        // fragment's lifecycle.
                        viewModel.repository.scope.launch {
                            viewModel.repository.unblock(appEIDPID, userId)
                        }
                    }
                }
                // Navigation happens at once, without waiting for the unblock call to finish or
                // checking whether it succeeded.
                findNavController().navigateUp()
            }
            .setNegativeButton(trHelper["block_user.unblock_modal.button_cancel"]) { _, _ -> }
            .create()
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val isDark = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
            MaterialTheme {
                Scaffold(
                    topBar = {
                        TopNavigationBar(
                            "",
                            Color(
                                themeHelper.parseColorOrDefault(
                                    themeHelper.theme.default.path("navigation_bar").path("background_color").asText(),
                                    -1
                                )
                            ),
                            Color(themeHelper.navigationTitleColor()),
                            { this@apply.findNavController().navigateUp() }
                        )
                    },
                    backgroundColor = if (isDark) Color.Black else Color.White
                ) {
                    BlockedUserContent(viewModel)
                }
            }
        }
    }
}

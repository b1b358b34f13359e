package com.prirero.android.homefeed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.prirero.android.R
import o.ImageLoader

internal class HomeFeedComposeFragment {
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun TopBar(
		holder: BlocksListStateHolder,
		loader: ImageLoader? = null,
		color: Color,
		onAction: () -> Unit,
	) {
		// This one flag chooses the title slot (search field or title text) and the button icon.
		// It is remembered across recompositions and starts closed.
		val showClear = remember { mutableStateOf(false) }
		val focusRequester = remember { FocusRequester() }
		TopAppBar(
			title = {
				if (holder.showSearch && showClear.value) {
					// Done cancels pending loads before running the caller's action.
					SearchField(
						modifier = Modifier.focusRequester(focusRequester),
						text = holder.query.value,
						onChange = { holder.query.value = it },
						onAction = {
							loader?.cancel()
							onAction.invoke()
						},
						color = color,
					)
				} else {
					Text(
						text = title,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1
					)
				}
			},
			actions = {
				// Search button
				if (holder.showSearch) {
					SearchButton(showClear.value, { showClear.value = !showClear.value }, holder, loader)
				}
			}
		)

		// Focus the search field once it is shown
		LaunchedEffect(showClear.value) {
			if (showClear.value) {
				// LaunchedEffect runs after composition, so the field's focusRequester modifier is
				// already attached when focus is requested.
				focusRequester.requestFocus()
			}
		}
	}

	@Composable
	private fun SearchButton(
		showClear: Boolean,
		onClear: () -> Unit,
		holder: BlocksListStateHolder,
		loader: ImageLoader?,
	) {
		// Tap order: when the field is open and holds text, a tap only empties the query and
		// leaves the field open. A tap on an empty open field closes it. Only closing cancels the
		// loader; opening never does.
		IconButton(
			onClick = {
				if (showClear && holder.query.value.isNotEmpty()) {
					// Clear query
					viewModel.clearQuery()
					holder.query.value = ""
				} else {
					if (showClear) {
						loader?.cancel()
					}
					onClear()
				}
			}
		) {
			// The icon follows the open state, not the query, so Close shows even when the query
			// is empty.
			if (showClear) {
				Icon(
					imageVector = Icons.Filled.Close,
					contentDescription = "Close"
				)
			} else {
				Icon(
					imageVector = ImageVector.vectorResource(R.drawable.ic_search),
					contentDescription = "Search"
				)
			}
		}
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun SearchField(
		modifier: Modifier,
		text: String,
		onChange: (String) -> Unit,
		onAction: (String) -> Unit,
		color: Color,
	) {
		// onDone passes text, the value from the latest composition of this field.
		OutlinedTextField(
			modifier = modifier.fillMaxWidth(),
			value = text,
			onValueChange = {
				onChange(it)
			},
			maxLines = 1,
			keyboardOptions = KeyboardOptions(
				imeAction = ImeAction.Done
			),
			keyboardActions = KeyboardActions(
				onDone = {
					onAction(text)
				}
			),
			textStyle = TextStyle(
				color = color,
				fontSize = 18.sp
			),
			colors = TextFieldDefaults.outlinedTextFieldColors(
				containerColor = Color.Transparent,
				unfocusedBorderColor = Color.Transparent,
				focusedBorderColor = Color.Transparent,
			),
		)
	}
}

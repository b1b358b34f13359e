package com.prirero.android.homefeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.BlocksListNavDoc

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    @Composable
    private fun SearchField(
        modifier: Modifier,
        term: String,
        change: (String) -> Unit,
        search: (String) -> Unit,
        color: Color
    ) {
        // The background and every indicator state are transparent, so the field draws no
        // underline; only the cursor takes the passed colour.
        val textFieldColor = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )

        TextField(
            modifier = modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            // the IME search action submits the current term
            keyboardActions = KeyboardActions(onSearch = remember(search, term) { { search(term) } }),
            value = term,
            onValueChange = remember(change) { { value: String -> change(value) } },
            placeholder = {
                Text(trHelper.translate("section_title.search_keywords"), color = Color.White)
            },
            singleLine = true,
            colors = textFieldColor,
        )
    }

    private fun LazyListScope.emptyState(state: EmptyState) {
        item {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(state.emptyState, color = Color.White)
                // The reload link appears only when reloadBtn is non-empty; an empty key leaves
                // just the message. reloadBtn is translated, but emptyState is shown as given.
                if (state.reloadBtn.isNotEmpty()) {
                    Text(
                        trHelper.translate(state.reloadBtn),
                        modifier = Modifier.padding(16.dp).noRippleClickable { state.emptyReload.invoke() },
                        color = unsafePrimaryColor,
                    )
                }
            }
        }
    }

    private fun LazyListScope.loadingIndicator() {
        item {
            // 64dp above and below the spinner, with no horizontal padding.
            Box(
                modifier = Modifier.fillMaxWidth().padding(0.dp, 64.dp),
                contentAlignment = Alignment.Center
            ) {
                val helper = themeHelper
                // the indicator takes the navigation bar's background colour
                CircularProgressIndicator(
                    color = Color(
                        helper.parseColor(
                            helper.theme.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        )
                    )
                )
            }
        }
    }
}

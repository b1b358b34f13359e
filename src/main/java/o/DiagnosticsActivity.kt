/*
 * Shows a diagnostics screen built with Compose, locked to portrait: a lazy list of cards, one per
 * page from the view model's sections flow, each drawing its rows according to row kind. Row taps,
 * switch changes and dropdown choices become DiagnosticsAction values passed to
 * viewModel.onAction. Events collected back from the view model either open a system or browser
 * destination or ask NotificationScheduler to refresh notifications. Every row composable draws
 * through ClickableRow, which accepts clicks only when it is given a handler.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import common.AppContextProvider

class DiagnosticsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // viewModel() scopes the instance to this activity, so the same view model and its
                // state survive recomposition and configuration changes.
                val viewModel: DiagnosticsViewModel = viewModel()
                val sections by viewModel.sections.collectAsState()
                // Keyed on viewModel, the collector starts once and keeps running while it stays
                // in composition, handling events one at a time in the order they are emitted.
                LaunchedEffect(viewModel) {
                    viewModel.events.collect { event ->
                        if (event is DiagnosticsEvent.NavigateTo) openDestination(event.destination)
                        if (event is DiagnosticsEvent.Reload) NotificationScheduler.instance.refreshNotifications()
                    }
                }
                LazyColumn {
                    // The sections list is read as Compose state, so each new list from the flow
                    // rebuilds the cards, one per page.
                    items(sections) { section -> SectionCard(section, viewModel) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume, not only when the activity is first
        // created.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    @Composable
    fun SectionCard(section: DiagnosticsPage, viewModel: DiagnosticsViewModel) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            elevation = 4.dp,
        ) {
            Column {
                section.items.forEach { item -> DiagnosticItem(item, viewModel) }
            }
        }
    }

    // Row that is only clickable when a click handler is given.
    @Composable
    fun ClickableRow(onClick: (() -> Unit)? = null, content: @Composable RowScope.() -> Unit) {
        Row(
            modifier = Modifier
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }

    @Composable
    fun KeyItemContent(item: DiagnosticRow.ClickableRow, onChange: (DiagnosticsKey) -> Unit = {}) {
        // A tap anywhere on the row reports the row's key, and the default onChange ignores it.
        ClickableRow(onClick = { onChange(item.key) }) {
            Text(text = item.toString())
        }
    }

    @Composable
    fun FactoryContent(detail: DiagnosticRow.DataRow) {
        // With no handler the row is not clickable, so data rows are display-only.
        ClickableRow {
            Text(text = detail.toString())
        }
    }

    @Composable
    fun ToggleContent(item: DiagnosticRow.CheckableRow, onChange: (Boolean) -> Unit = {}) {
        // A row tap passes the inverted current value, the same value the switch would report, so
        // both paths send the new checked state. The switch itself shows item.isChecked, so it
        // only moves once a new item arrives.
        ClickableRow(onClick = { onChange(!item.isChecked) }) {
            Text(text = item.toString())
            Switch(checked = item.isChecked, onCheckedChange = onChange)
        }
    }

    @Composable
    fun EditableContent(item: DiagnosticRow.DropdownRow, onChange: (String) -> Unit) {
        // Keying on item.key makes a different row placed in this slot start collapsed instead of
        // taking over the previous row's open menu.
        var expanded by remember(item.key) { mutableStateOf(false) }
        ClickableRow(onClick = { expanded = true }) {
            Text(text = item.key.toString())
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                item.possibleValues.forEach { value ->
                    ActionContent(text = value, onClick = { selected ->
                        expanded = false
                        onChange(selected)
                    })
                }
            }
        }
    }

    @Composable
    fun ActionContent(text: String, onClick: (String) -> Unit) {
        Text(
            text = text,
            modifier = Modifier.clickable { onClick(text) }.padding(8.dp),
        )
    }

    fun openDestination(destination: Destination) {
        when (destination) {
            Destination.Settings -> {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package scheme URI points the system settings page at this app's own
                    // details screen.
                    data = Uri.fromParts("package", AppContextProvider.getInstance().packageName, null)
                    startActivityForResult(this, 27083)
                }
            }
            Destination.LatestApp -> {
                val url = "http://install.example/dev"
                // The link opens in whichever app handles ACTION_VIEW for it, most often a
                // browser.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivityForResult(i, 27083)
            }
            else -> {}
        }
    }

    @Composable
    fun DiagnosticItem(item: DiagnosticRow, viewModel: DiagnosticsViewModel) {
        // Each row kind is mapped to its composable and to the action it sends, and any other kind
        // draws nothing.
        when (item) {
            is DiagnosticRow.ClickableRow ->
                KeyItemContent(item, onChange = { key -> viewModel.onAction(DiagnosticsAction.KeyRequest(key)) })
            is DiagnosticRow.DataRow ->
                FactoryContent(item)
            is DiagnosticRow.DropdownRow ->
                EditableContent(item, onChange = { value -> viewModel.onAction(DiagnosticsAction.KeyedRequest(item.key, value)) })
            is DiagnosticRow.CheckableRow ->
                ToggleContent(item, onChange = { checked -> viewModel.onAction(DiagnosticsAction.FlagRequest(item.key, checked)) })
            else -> {}
        }
    }
}

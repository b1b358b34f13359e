/*
 * Turns one navigation document and its parent row info into a menu row, with the row class chosen
 * by render type. Titles, tags and icons come from the parent info, and ids and theme overrides
 * come from the document. Tap targets and sync templates are rendered against the parent's raw
 * data, and the time argument is read only for sync rows.
 */
package o

import com.prirero.android.models.navdoc.RowNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import common.TemplateRenderer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats the sync time as 24-hour hours, minutes and seconds, such as 14:05:09. One formatter is
 * shared by every call.
 */
private val timeFormatter = DateTimeFormat.forPattern("HH:mm:ss")

/**
 * Builds the menu row for the render type of [doc], or returns null for render types
 * that have no menu row.
 */
fun createRow(rowParent: BaseRowInfo, doc: RowNavDoc, time: DateTime): Row? = when(doc.rowRenderType) {
    // Each nav event spec's target is rendered as a template, so onTap holds one string per spec,
    // in spec order.
    RowRenderType.SpotManItemRow -> ItemRow(
        title = rowParent.title,
        label = rowParent.label,
        tag = rowParent.tag,
        id = doc.id,
        onTap = doc.navEventSpecs.map { TemplateRenderer.render(it.target, rowParent.rawData) },
        rowThemeOverride = doc.rowThemeOverride
    )
    RowRenderType.SpotManHeaderRow ->
        HeaderRow(
            title = rowParent.title,
            id = doc.id,
            rowThemeOverride = doc.rowThemeOverride
        )
    // The section header case builds the same HeaderRow as the plain header case, so the resulting
    // row does not tell the two render types apart.
    RowRenderType.SpotManSectionHeaderRow ->
        HeaderRow(
            title = rowParent.title,
            id = doc.id,
            rowThemeOverride = doc.rowThemeOverride
        )
    // A missing template key passes null to the renderer, and a non-String value stored under
    // these keys fails the cast.
    RowRenderType.SyncRow ->
        SyncRow(
            syncedTitle = TemplateRenderer.render(doc.mustacheTemplates["synced_title"] as String?, rowParent.rawData),
            syncingImage = TemplateRenderer.render(doc.mustacheTemplates["syncing_img"] as String?, rowParent.rawData),
            syncTime = timeFormatter.print(time),
            id = doc.id,
            rowThemeOverride = doc.rowThemeOverride
        )

    // Params default to an empty map when dataSource or params is null. Subtitle then falls back
    // to an empty string and disableUserPhoto to false, and a value of any other type fails the
    // cast.
    RowRenderType.SpotManProfileRow ->
        ProfileRow(
            title = rowParent.title,
            tag = rowParent.tag,
            icon = rowParent.icon,
            footer = rowParent.footer,
            subtitle = doc.dataSource?.params.orEmpty().getOrDefault("subtitle", "") as String,
            disableUserPhoto = doc.dataSource?.params.orEmpty().getOrDefault("disable_user_photo", false) as Boolean,
            id = doc.id,
            onTap = doc.navEventSpecs.map { TemplateRenderer.render(it.target, rowParent.rawData) },
            rowThemeOverride = doc.rowThemeOverride
        )
    // New profile rows build the same ProfileRow as plain profile rows.
    RowRenderType.SpotManNewProfileRow ->
        ProfileRow(
            title = rowParent.title,
            tag = rowParent.tag,
            icon = rowParent.icon,
            footer = rowParent.footer,
            subtitle = doc.dataSource?.params.orEmpty().getOrDefault("subtitle", "") as String,
            disableUserPhoto = doc.dataSource?.params.orEmpty().getOrDefault("disable_user_photo", false) as Boolean,
            id = doc.id,
            onTap = doc.navEventSpecs.map { TemplateRenderer.render(it.target, rowParent.rawData) },
            rowThemeOverride = doc.rowThemeOverride
        )
    else -> null
}

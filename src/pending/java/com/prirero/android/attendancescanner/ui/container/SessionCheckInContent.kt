/*
 * Renders the attendee sheet body of a session check-in screen from the current
 * SessionCheckInUiState. When a bottom sheet state is present, it draws a toolbar and then lays
 * out a padded column by hand through the composer. The column holds a status or denial heading,
 * an optional denial reason, one key and value pair per display entry, and an optional check-in
 * button. The translation helper supplies every visible string, and SessionAttendanceColors
 * supplies every color. The button passes onRegisterPax, the sheet state snapshot, the coroutine
 * scope and the sheet holder to SessionCheckInSendAction.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.CheckInStatus
import com.prirero.android.attendancescanner.ui.DeniedReason
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import kotlinx.coroutines.CoroutineScope
import lib.Alignments
import lib.Arrangements
import lib.ButtonStyles
import lib.Buttons
import lib.ColumnContentScope
import lib.ColumnLayout
import lib.ComposableLambdas
import o.CompositionLocals
import lib.Dimension
import lib.ModifierMaterializer
import lib.NodeApplier
import lib.NodeUpdater
import lib.ObservableState
import lib.Paddings
import lib.ScreenDensity
import lib.SheetStateHolder
import lib.Sizing
import lib.TextWeight
import lib.Texts
import lib.ToolbarDefaults
import lib.ToolbarSpecs
import lib.Toolbars
import lib.TranslationHelper
import lib.UiComposer
import lib.UiModifier
import lib.UiNode
import lib.UpdaterScope
import lib.ViewSettings
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal class SessionCheckInContent(
    private val mode: TranslationHelper,
    private val colors: SessionAttendanceColors,
    private val screenState: ObservableState<SessionCheckInUiState>,
    private val scope: CoroutineScope,
    private val info: SheetStateHolder,
    private val onRegisterPax: Function2<String, CheckInButtonType, Unit>
) : Function3<ColumnContentScope, UiComposer, Int, Unit> {
    override fun invoke(columnScope: ColumnContentScope, composer: UiComposer, changed: Int) {
        // Leaves the content emitted earlier in place when the composer allows skipping for this
        // change mask.
        if ((changed and 0x51) == 16 && composer.isSkipping()) { composer.skipToGroupEnd(); return }
        // With no bottom sheet state, nothing is drawn, not even the toolbar, and no group has
        // been opened yet, so this early return keeps the groups balanced.
        val bs = screenState.value.bottomSheetState ?: return
        Toolbars.toolbar(mode.translate("attendance_nav.attendee_profile"), colors.toolbar, colors.onToolbar,
            SessionCheckInAttendeeProfileAction(scope, info), 0f, ToolbarSpecs.resolve(ToolbarDefaults.spec()), null,
            composer, 0, 80)
        // The column fills the available space and has 12 of padding on every side.
        val columnModifier = Paddings.all(Sizing.fill(UiModifier), Dimension(12f))
        // This group, the group opened just below it and the reusable node are closed in reverse
        // order by the last calls of this method, so moving or dropping any of those calls
        // unbalances the composer.
        composer.startGroup(-483455358)
        val imePaddings = Arrangements.defaultVertical()
        val scrollingBox = ColumnLayout.measurePolicy(imePaddings, Alignments.defaultHorizontal(), composer)
        composer.startGroup(-1323940314)
        // Density, layout direction and view settings are read from composition locals so they can
        // be written onto the node below.
        val localDensity = (composer.consume(CompositionLocals.density()) as ScreenDensity)
        val localLayoutDirection = (composer.consume(CompositionLocals.layoutDirection()) as LayoutDirection)
        val localViewConfiguration = (composer.consume(CompositionLocals.viewConfiguration()) as ViewSettings)
        val nodeFactory = UiNode.nodeFactory()
        val modifierOfRequiredSize = ModifierMaterializer.materialize(columnModifier)
        // The node factory only works with a NodeApplier, and any other applier stops composition
        // with an IllegalStateException.
        if (composer.applier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        // A new node is created on first composition; on recomposition the existing node is reused
        // and only updated.
        if (composer.isInserting()) composer.createNode(nodeFactory) else composer.useNode()
        // Reuse is turned off while the measure policy and the three locals are written, and it is
        // turned back on before the modifier is applied.
        composer.disableReusing()
        NodeUpdater.set(composer, scrollingBox, UiNode.measurePolicySetter())
        NodeUpdater.set(composer, localDensity, UiNode.densitySetter())
        NodeUpdater.set(composer, localLayoutDirection, UiNode.layoutDirectionSetter())
        NodeUpdater.set(composer, localViewConfiguration, UiNode.viewConfigurationSetter())
        composer.enableReusing()
        modifierOfRequiredSize.invoke(UpdaterScope(composer), composer, 0)
        composer.startGroup(2058660585)
        // A denial outranks the attendee's status. For example, with deniedReason CapacityReached
        // and status CheckedIn, the heading is the denied title, not the checked-in one.
        val title = when {
            bs.deniedReason != null           -> mode.translate("attendance_nav.error.denied_title")
            bs.pax.checkInStatus == CheckInStatus.CheckedIn -> mode.translate("attendance_nav.checked_in")
            bs.pax.checkInStatus == CheckInStatus.NotCheckedIn -> mode.translate("attendance_nav.not_checked_in")
            bs.pax.checkInStatus == CheckInStatus.WalkIn  -> mode.translate("attendance_nav.checked_in_walk_in")
            bs.pax.checkInStatus == CheckInStatus.NotRegistered -> mode.translate("attendance_nav.not_registered")
            else                                          -> ""
        }
        val titleWeight = TextWeight.heading()
        // This follows the same order as the heading choice, so a denial and any status outside
        // the four listed both use the notRegistered color.
        val titleColor = if (bs.deniedReason != null) colors.notRegistered else when {
            bs.pax.checkInStatus == CheckInStatus.CheckedIn  -> colors.checkedIn
            bs.pax.checkInStatus == CheckInStatus.NotCheckedIn -> colors.notCheckedIn
            bs.pax.checkInStatus == CheckInStatus.WalkIn  -> colors.walkIn
            bs.pax.checkInStatus == CheckInStatus.NotRegistered -> colors.notRegistered
            else                                    -> colors.notRegistered
        }
        // The heading has 16 of trailing padding only when there is no denial; in the denied case,
        // the reason text below supplies that 16.
        Texts.text(title,
            Paddings.sides(UiModifier, 0f, 0f, 0f, Dimension(if (bs.deniedReason == null) 16f else 0f), 7),
            titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 196608, 0, 131032)

        composer.startGroup(-1124976639)
        if (bs.deniedReason != null) {
            // This when has no else branch, so every DeniedReason value needs its own translation
            // key here.
            val reasonStr = when (bs.deniedReason) {
                DeniedReason.CapacityReached -> mode.translate("attendance_nav.error.denied_capacity")
                DeniedReason.NotTargeted   -> mode.translate("attendance_nav.error.denied_not_targeted")
                DeniedReason.NotRegistered  -> mode.translate("attendance_nav.error.denied_not_registered")
            }
            Texts.text(reasonStr,
                Paddings.sides(UiModifier, 0f, 0f, 0f, Dimension(16f), 7),
                colors.notRegistered, 0L, null, TextWeight.body(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196656, 0, 131032)
        }
        composer.endGroup()
        composer.startGroup(-1124975781)
        // Each display entry becomes a heading-weight key line followed by its value with 16 of
        // padding, and an empty list adds nothing between the heading and the button.
        bs.pax.displayData.forEach { param ->
            Texts.text(param.keyName, null, colors.primaryText, 0L, null, TextWeight.heading(), null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            Texts.text(param.value,
                Paddings.sides(UiModifier, 0f, 0f, 0f, Dimension(16f), 7),
                colors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 48, 0, 131064)
        }
        composer.endGroup()
        val btn = bs.buttonType
        composer.startGroup(-1085350401)
        // The button appears only when the sheet state names a button type, and it is disabled
        // while bs.loading is true.
        btn?.let {
            val interactionSource = ButtonStyles.colors(colors.eventPrimary, colors.onEventPrimary, 0L, 0L, composer, 0, 12)
            // The action is built from the bs snapshot taken in this composition; screenState
            // itself is not passed to it.
            Buttons.button(SessionCheckInSendAction(onRegisterPax, bs, scope, info), null, !bs.loading, null, null, null,
                null, interactionSource, null,
                ComposableLambdas.composableLambda(composer, -7041872, SessionCheckInButtonContent(it, mode, colors)),
                composer, 805306368, 378)
        }
        composer.endGroup()
        // These calls close the content group opened before the title, then the node, then the two
        // outer layout groups.
        composer.endGroup()
        composer.endNode()
        composer.endGroup()
        composer.endGroup()
    }
}

/*
 * Wraps the check-in screen in a sheet container: SessionCheckInContent fills the main slot, and a
 * lambda built from trHelper, colors, screenState, scope, sheetState and onRegisterPax fills the
 * sheet slot. The same sheetState goes to both the sheet call and that lambda, so the lambda works
 * on the sheet it sits in.
 */
package com.prirero.android.attendancescanner.ui.container

import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import kotlinx.coroutines.CoroutineScope
import o.AttachmentBlockInfo
import o.Composer
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.PrireRoRepositorystopWatching1
import o.StateHolder
import o.fork
import o.getBundleWithRumdd_sdk_android_release
import o.getKeyInfoCount
import o.setButtonTintMode

/**
 * changed holds the caller's bit flags and is read only by the early return; composer is passed to
 * both slot builders and to the sheet call.
 */
internal fun PrireRoRepositorystopWatching1.ProvideComponentsAndScaffold(
    colors: SessionAttendanceColors,
    sheetState: AttachmentBlockInfo,
    screenState: StateHolder<SessionCheckInUiState>,
    trHelper: setButtonTintMode,
    scope: CoroutineScope,
    onRegisterPax: (String, CheckInButtonType) -> Unit,
    isInDarkMode: Boolean,
    pagerState: getBundleWithRumdd_sdk_android_release,
    onPaxClicked: (id: String) -> Unit,
    onQRCodeScanned: (code: String) -> Unit,
    onSearchTextChanged: (newText: String) -> Unit,
    fragment: SessionCheckInFragment,
    composer: Composer,
    changed: Int
) {
    // Returns without building anything only when changed masked with 0x51 equals 16 and
    // printStackTrace() is true; for example, changed = 16 gives 16 and may return, while changed
    // = 17 gives 17 and always builds.
    if ((changed and 0x51) == 16 && composer.printStackTrace()) {
        composer.hasFeature()
        return
    }
    // This list is read once, so the content lambda uses it instead of reading screenState again.
    val tabs = screenState.native_onBookmarkMouseUpEvent().tabs
    val primaryBackground = colors.primaryBackground
    // The sheet's content and scrim colors come from the shared fork object rather than from
    // colors, so only the sheet background follows the passed palette.
    val sheetContentColor = fork.BuiltInFictitiousFunctionClassFactory.setIconSize()
    val scrimColor = fork.BuiltInFictitiousFunctionClassFactory.BuiltInFictitiousFunctionClassFactory()

    // Bottom sheet around the check-in content
    getKeyInfoCount.effectTypeIsVoIP(
        IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
            composer,
            1506562424,
            `SessionCheckInFragment$onCreateView$1$1$3$1$1$1`(
                trHelper,
                colors,
                screenState,
                scope,
                sheetState,
                onRegisterPax
            )
        ),
        null,
        sheetState,
        null,
        0.0f,
        primaryBackground,
        sheetContentColor,
        scrimColor,
        IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
            composer,
            -1894468112,
            { contentComposer: Composer, contentChanged: Int ->
                SessionCheckInContent(
                    colors,
                    tabs,
                    isInDarkMode,
                    pagerState,
                    onPaxClicked,
                    onQRCodeScanned,
                    onSearchTextChanged,
                    screenState,
                    fragment,
                    scope,
                    trHelper,
                    contentComposer,
                    contentChanged
                )
            }
        ),
        composer,
        AttachmentBlockInfo.BuiltInFictitiousFunctionClassFactory shl 6 or 0x6d80006,
        26
    )
}

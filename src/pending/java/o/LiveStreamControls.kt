/*
 * Builds the live-stream controls as an outer layout holding two inner layouts aligned TopStart.
 * The first inner layout holds the tab content and, when showOverlays is set, the stream and poll
 * overlays. The second holds the ContentLambda content and, when input is visible, the InputBar.
 * On the way it derives from the poll, the stream state and the selected tab which parts apply. It
 * writes these results into viewState flags and reads some of them back within the same call. A
 * coroutine scope and an optional ContextHelper are kept across calls, and when a restart handle
 * exists the function registers itself to run again with the same arguments.
 */
package o

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Type
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * True only when streamInfo is present and either the submissions tab is selected, or state is
 * non-null and the poll tab is not selected or userResponse is null. Example: with streamInfo and
 * state set, selectedTab 1 equal to pollIndex and submissionsIndex 2, userResponse "A" gives false
 * and userResponse null gives true.
 */
private fun checkSubmitAvailable(
    streamInfo: ComposeValue?,
    selectedTab: Int,
    submissionsIndex: Int,
    state: LiveStream.State?,
    pollIndex: Int,
    userResponse: String?
): Boolean = streamInfo != null && (selectedTab == submissionsIndex || (state != null && (selectedTab != pollIndex || userResponse == null)))

fun LiveStreamControls(
    autoSelectPoll: Boolean,
    modifier: em,
    streamInfo: ComposeValue?,
    poll: ContextKey?,
    state: LiveStream.State?,
    inputEnabled: Boolean,
    inputAlternate: Boolean,
    viewState: KeyEventListener2,
    tabState: StateHolder,
    onSubmit: (String, Boolean) -> Unit,
    inputCallback: (String) -> Unit,
    inputSecondaryCallback: (String) -> Unit,
    onOpenUri: (Uri) -> Unit,
    onContentAction: (String) -> Unit,
    onLinkAction: (String) -> Unit,
    onOptionalAction: ((String) -> Unit)?,
    onSubmitClick: () -> Unit,
    tabs: List<LiveStreamTab>,
    showOverlays: Boolean,
    contentFlag: Boolean,
    composer: ab?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // A null composer throws NullPointerException here, and every later step works on the returned
    // ab2.
    val ab2 = composer!!.BuiltInFictitiousFunctionClassFactory(112384161)
    // Bit 0x40 of defaults forces inputAlternate to false whatever was passed. defaults is also
    // forwarded unchanged on restart.
    val inputAlternate = if (defaults and 0x40 != 0) false else inputAlternate
    // Colors, translator and the Android context are read through ab2 and cast, so a lookup of
    // another type throws ClassCastException.
    val colors = ab2.effectTypeIsVoIP(AppTheme.localColors()) as AppColors
    val translator = ab2.effectTypeIsVoIP(Translations.localTranslator()) as StyleToken
    val context = ab2.effectTypeIsVoIP(oo.findIgnoreUnknownProperties()) as Context

    // The helper is only created while an attachments tab is present
    ab2.native_onBookmarkMouseUpEvent(1157296644)
    // The helper is rebuilt only when tabs differs from the last value checked, or when the slot
    // holds the ab.effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory() value. Otherwise the
    // stored helper, possibly null, is reused.
    val tabsChanged = ab2.BuiltInFictitiousFunctionClassFactory(tabs)
    var helper = ab2.SubSequence()
    if (tabsChanged || helper === ab.effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory()) {
        helper = if (tabs.any { it is LiveStreamTab.Attachments }) ContextHelper(context) else null
        ab2.ProtoBufTypeBuilder(helper)
    }
    ab2.toViewConnectivity()
    val contextHelper = helper as ContextHelper?

    ab2.native_onBookmarkMouseUpEvent(773894976)
    ab2.native_onBookmarkMouseUpEvent(-492369756)
    var scopeHolder = ab2.SubSequence()
    // There is no changed check here, so the slot is filled only when it holds the
    // ab.effectTypeIsVoIP_3 value. After that the same ag wrapper, and with it the same scope, is
    // returned on later calls.
    if (scopeHolder === ab.effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory()) {
        val canceller = ag(al.native_onBookmarkMouseUpEvent(EmptyCoroutineContext, ab2))
        ab2.ProtoBufTypeBuilder(canceller)
        scopeHolder = canceller
    }
    ab2.toViewConnectivity()
    // SubmitLambda below launches its tab switch on this scope.
    val scope: CoroutineScope = (scopeHolder as ag).native_onBookmarkMouseUpEvent
    // This second toViewConnectivity matches the 773894976 key opened before -492369756.
    ab2.toViewConnectivity()

    // colors.backgrounds must be non-empty, because index 0 is read without a check.
    val em2 = setScrollDurationFactor.effectTypeIsVoIP(modifier, colors.backgrounds[0].color, hm.BuiltInFictitiousFunctionClassFactory())
    ab2.native_onBookmarkMouseUpEvent(-483455358)
    val columnPolicy = Person.ProtoBufTypeBuilder(
        CameraDialogFragment.INSTANCE.onScreenBlur(),
        Alignment.Start,
        ab2
    )
    ab2.native_onBookmarkMouseUpEvent(-1323940314)
    val density = ab2.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val direction = ab2.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val qc1 = ab2.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val function8 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.native_onBookmarkMouseUpEvent()
    val function9 = ll.BuiltInFictitiousFunctionClassFactory(em2)
    // Anything other than an Applier throws IllegalStateException.
    if (ab2.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
        throw IllegalStateException("Invalid applier")
    }
    ab2.isDecided()
    if (ab2.accessget_navViewp()) {
        ab2.ProtoBufTypeBuilder(function8)
    } else {
        ab2.A()
    }
    ab2.findIgnoreUnknownProperties()
    bv.native_onBookmarkMouseUpEvent(ab2, columnPolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.ProtoBufTypeBuilder())
    bv.native_onBookmarkMouseUpEvent(ab2, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.effectTypeIsVoIP())
    bv.native_onBookmarkMouseUpEvent(ab2, direction, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.findIgnoreUnknownProperties())
    bv.native_onBookmarkMouseUpEvent(ab2, qc1, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.setIconSize())
    ab2.native_onBookmarkMouseUpEvent()
    function9.invoke(bh(ab2), ab2, 0)
    ab2.native_onBookmarkMouseUpEvent(2058660585)
    val columnScope: setMirror_on_local_render = glPointSizex.INSTANCE

    // Positions of the poll tab and the submissions tab
    val ref2 = IntArray(1)
    val ref3 = IntArray(1)
    // If several tabs are Poll or Submissions, the last index wins. A missing kind leaves 0, so
    // with neither present, tab 0 counts as both. Example: [Attachments, Poll, Submissions] gives
    // ref2 = 1 and ref3 = 2.
    tabs.forEachIndexed { index, tab ->
        if (tab is LiveStreamTab.Poll) {
            ref2[0] = index
        } else if (tab is LiveStreamTab.Submissions) {
            ref3[0] = index
        }
    }
    // poll?.id and autoSelectPoll are passed together with the block, which runs
    // PollingLaunchLambda against tabState and ref2.
    al.BuiltInFictitiousFunctionClassFactory(poll?.id, autoSelectPoll, {
        PollingLaunchLambda(autoSelectPoll, viewState, poll, tabState, ref2).run()
    }, ab2)

    // Both flags below require the poll tab to be selected. Each is written to viewState, and
    // showSubmitButton is read back further down.
    val onPollTab = ref2[0] == ((tabState.selectedTab as d5).native_onBookmarkMouseUpEvent() as Number).toInt()
    // A multiple-choice poll with a non-empty id, no vote and no submitted answers shows the
    // submit content.
    val z5 = onPollTab && poll != null && poll.type == Type.MULTIPLE_CHOICE
            && !(poll.id as CharSequence?).isNullOrEmpty() && !poll.hasVoted
            && poll.submittedAnswers.isEmpty()
    viewState.showSubmitButton.BuiltInFictitiousFunctionClassFactory(z5)
    // A word-cloud poll takes input unless state is PUBLISHED, and a null state counts as not
    // published.
    val z6 = onPollTab && poll != null && poll.type == Type.WORD_CLOUD
            && state != LiveStream.State.PUBLISHED && !poll.hasVoted
    viewState.showWordCloudInput.BuiltInFictitiousFunctionClassFactory(z6)
    // On the poll tab, hasNewPoll is cleared unless keepPollBadge is true; on the submissions tab,
    // hasNewSubmission is cleared. When both indices are equal, the poll check runs first, and a
    // true keepPollBadge lets the submissions flag clear instead.
    if (((tabState.selectedTab as d5).native_onBookmarkMouseUpEvent() as Number).toInt() == ref2[0]
        && !((viewState.keepPollBadge as d5).native_onBookmarkMouseUpEvent() as Boolean)
    ) {
        viewState.hasNewPoll.BuiltInFictitiousFunctionClassFactory(false)
    } else if (((tabState.selectedTab as d5).native_onBookmarkMouseUpEvent() as Number).toInt() == ref3[0]) {
        viewState.hasNewSubmission.BuiltInFictitiousFunctionClassFactory(false)
    }

    // The first inner layout, anchored TopStart, holds the tab content and the optional overlays.
    val em3 = setMirror_on_local_render.ProtoBufTypeBuilder(columnScope, getSecondsComponent_impl.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3))
    ab2.native_onBookmarkMouseUpEvent(733328855)
    val boxPolicy = getConfidence.effectTypeIsVoIP(Alignment.TopStart, false, ab2)
    ab2.native_onBookmarkMouseUpEvent(-1323940314)
    val density1 = ab2.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val direction1 = ab2.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val qc2 = ab2.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val function10 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.native_onBookmarkMouseUpEvent()
    val function11 = ll.BuiltInFictitiousFunctionClassFactory(em3)
    if (ab2.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
        throw IllegalStateException("Invalid applier")
    }
    ab2.isDecided()
    if (ab2.accessget_navViewp()) {
        ab2.ProtoBufTypeBuilder(function10)
    } else {
        ab2.A()
    }
    ab2.findIgnoreUnknownProperties()
    bv.native_onBookmarkMouseUpEvent(ab2, boxPolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.ProtoBufTypeBuilder())
    bv.native_onBookmarkMouseUpEvent(ab2, density1, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.effectTypeIsVoIP())
    bv.native_onBookmarkMouseUpEvent(ab2, direction1, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.findIgnoreUnknownProperties())
    bv.native_onBookmarkMouseUpEvent(ab2, qc2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.setIconSize())
    ab2.native_onBookmarkMouseUpEvent()
    function11.invoke(bh(ab2), ab2, 0)
    ab2.native_onBookmarkMouseUpEvent(2058660585)
    val boxScope: RumActionScopeCompanion = lambdainitListeners2com_prirero_android_lock_event_set_SetLockFragment.INSTANCE
    // hasCurrentItem is false both when streamInfo is null and when its currentItem is null.
    val hasCurrentItem = streamInfo?.currentItem != null
    // These shifts move bit fields of changed and changed1 into the positions used by the callees'
    // flag arguments. Example: changed = 0x1000000 gives i5 = 0x40 and i6 = 0x40.
    val i5 = changed shr 18
    val i6 = i5 and 0x70
    val i7 = changed1 shl 6
    val i8 = changed1 shr 3
    TabsContent.render(
        null, viewState, tabState, tabs, onOpenUri, onContentAction, onLinkAction, onOptionalAction, contentFlag,
        contextHelper, hasCurrentItem, state, ab2,
        (i5 and 0x380) or (0x40001000 or i6) or (i7 and 0xe000) or (i7 and 0x70000) or (i7 and 0x380000)
                or (i7 and 0x1c00000) or (i8 and 0xe000000),
        (changed shr 9) and 0x70, 1
    )
    ab2.native_onBookmarkMouseUpEvent(-1802089239)
    // Both overlays are emitted only when showOverlays is true, and PollOverlay gets the poll tab
    // index from ref2.
    if (showOverlays) {
        val em4 = boxScope.effectTypeIsVoIP(em.effectTypeIsVoIP_3, Alignment.findIgnoreUnknownProperties())
        val i9 = i6 or 0x200
        StreamOverlay.render(
            em4, viewState, streamInfo, onLinkAction, columnScope, onOptionalAction, contentFlag, ab2,
            (i8 and 0x1c00) or i9 or 0x6000 or (changed1 and 0x70000) or (0x380000 and (changed1 shr 9))
        )
        val em5 = boxScope.effectTypeIsVoIP(em.effectTypeIsVoIP_3, Alignment.findIgnoreUnknownProperties())
        PollOverlay.render(
            getSecondsComponent_impl.native_onBookmarkMouseUpEvent(em5, Alignment.effectTypeIsVoIP(), true),
            viewState, poll, tabState, ref2[0], columnScope, ab2,
            ((changed shr 15) and 0x1c00) or i9 or 0x30000
        )
    }
    // These five calls mirror, innermost first, the opening calls of the first inner layout, which
    // start at key 733328855.
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()
    ab2.removeAppearanceStreamGenerator()
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()

    // The second inner layout, also anchored TopStart, holds the submit content and the input bar.
    ab2.native_onBookmarkMouseUpEvent(733328855)
    val boxPolicy1 = getConfidence.effectTypeIsVoIP(Alignment.TopStart, false, ab2)
    ab2.native_onBookmarkMouseUpEvent(-1323940314)
    val density2 = ab2.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val direction2 = ab2.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val qc3 = ab2.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val function12 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.native_onBookmarkMouseUpEvent()
    val function13 = ll.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3)
    if (ab2.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
        throw IllegalStateException("Invalid applier")
    }
    ab2.isDecided()
    if (ab2.accessget_navViewp()) {
        ab2.ProtoBufTypeBuilder(function12)
    } else {
        ab2.A()
    }
    ab2.findIgnoreUnknownProperties()
    bv.native_onBookmarkMouseUpEvent(ab2, boxPolicy1, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.ProtoBufTypeBuilder())
    bv.native_onBookmarkMouseUpEvent(ab2, density2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.effectTypeIsVoIP())
    bv.native_onBookmarkMouseUpEvent(ab2, direction2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.findIgnoreUnknownProperties())
    bv.native_onBookmarkMouseUpEvent(ab2, qc3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.setIconSize())
    ab2.native_onBookmarkMouseUpEvent()
    function13.invoke(bh(ab2), ab2, 0)
    ab2.native_onBookmarkMouseUpEvent(2058660585)
    val boxScope1: RumActionScopeCompanion = lambdainitListeners2com_prirero_android_lock_event_set_SetLockFragment.INSTANCE
    // showSubmitButton was written earlier in this call and is read back here as the visibility
    // for the ContentLambda content.
    val booleanValue = (viewState.showSubmitButton as d5).native_onBookmarkMouseUpEvent() as Boolean
    val enter: MessageLiteToString = Lazy.ProtoBufTypeBuilder(null, 3)
    val exit: DurationConversionsJDK8Kt = Lazy.BuiltInFictitiousFunctionClassFactory(null, 3)
    val paddingModifier = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(
        em.effectTypeIsVoIP_3,
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f), 0.0f,
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f),
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f), 2
    )
    FlowKt__TransformKtonEachinlinedunsafeTransform12.ProtoBufTypeBuilder(
        columnScope, booleanValue,
        boxScope1.effectTypeIsVoIP(paddingModifier, Alignment.findIgnoreUnknownProperties()),
        enter, exit, null,
        IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
            ab2, 1678783222, ContentLambda(colors, viewState, onSubmitClick, changed1, translator)
        ),
        ab2, 1600518, 16
    )
    val submitAvailable = checkSubmitAvailable(
        streamInfo,
        ((tabState.selectedTab as d5).native_onBookmarkMouseUpEvent() as Number).toInt(),
        ref3[0], state, ref2[0], poll?.userResponse
    )
    // Input shows when the word-cloud input is on or checkSubmitAvailable returns true. The result
    // is written to isInputVisible and read back below to decide whether InputBar renders.
    val inputVisible = (viewState.showWordCloudInput as d5).native_onBookmarkMouseUpEvent() as Boolean || submitAvailable
    viewState.isInputVisible.BuiltInFictitiousFunctionClassFactory(inputVisible)
    // Built fresh on every call. Because it shares ref3, a submit through InputBar also launches a
    // switch to the submissions tab on the stored scope.
    val submitLambda = SubmitLambda(scope, onSubmit, tabState, ref3)
    ab2.native_onBookmarkMouseUpEvent(-1802085387)
    if ((viewState.isInputVisible as d5).native_onBookmarkMouseUpEvent() as Boolean) {
        // A null streamInfo leaves allowsInput false, and published is true only for state
        // PUBLISHED.
        val allowsInput = streamInfo?.allowsInput ?: false
        val published = state == LiveStream.State.PUBLISHED
        val i9 = changed1 shl 12
        val i10 = changed shl 9
        InputBar.render(
            null, viewState, poll, submitLambda, inputCallback, inputSecondaryCallback, allowsInput, published,
            inputEnabled, inputAlternate, false, ab2,
            (i9 and 0x70000) or (i6 or 0x200 or (i9 and 0xe000)) or (i10 and 0xe000000) or (i10 and 0x70000000),
            0, 1025
        )
    }
    // These nine calls mirror, innermost first, the input key, then the second inner layout, then
    // the outer layout opened with key -483455358.
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()
    ab2.removeAppearanceStreamGenerator()
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()
    ab2.removeAppearanceStreamGenerator()
    ab2.toViewConnectivity()
    ab2.toViewConnectivity()
    // A restart block is registered only when setIconSize returns non-null.
    val bg1 = ab2.setIconSize()
    if (bg1 != null) {
        // Calls this function again with the same arguments when the scope recomposes
        bg1.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
            val flags = changed or 1
            val low = flags and 0x12492492
            val high = flags and 0x24924924
            val low1 = changed1 and 0x12492492
            val high1 = changed1 and 0x24924924
            // Calls itself with restartComposer, the same arguments and the unchanged defaults
            // mask.
            LiveStreamControls(
                autoSelectPoll, modifier, streamInfo, poll, state, inputEnabled, inputAlternate, viewState, tabState,
                onSubmit, inputCallback, inputSecondaryCallback, onOpenUri, onContentAction, onLinkAction,
                onOptionalAction, onSubmitClick, tabs, showOverlays, contentFlag, restartComposer,
                (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
                (changed1 and 0xc9249249.toInt()) or ((high1 shr 1) or low1) or ((low1 shl 1) and high1),
                defaults
            )
        }
    }
}

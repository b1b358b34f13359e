/*
 * Builds a tabbed live-stream screen from Compose-style functions that pass a composer object and
 * packed integer flag words through every call. LiveStreamTabs lays out a column that holds an
 * optional tab row and a pager. The pager's page lambda maps each index to an entry of tabs and
 * hands it to LiveStreamTabPage, which dispatches on the LiveStreamTab subtype to questions,
 * document, description, overview or translations content. LiveStreamTabRow and the Document page
 * read the selected index from the same person/length object, so the tab row and the document page
 * follow one value. Each function ends by passing findIgnoreUnknownProperties, when setIconSize()
 * is non-null, a lambda that calls that function again.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.helpers.ContrastModeHelper
// Imported explicitly so that List means the Kotlin collection; o.List is the pager.
import kotlin.collections.List
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Parameters reach LiveStreamTabPage under other names: isPlaying becomes its streamPlaying,
 * lifecycle (the TranslationsWebView) becomes its isPlaying, and the stored loader and data fill
 * its lifecycle and reduceMotion slots. changed and changed1 hold packed 3-bit flag groups, and
 * bit 0 of mandatory selects the default modifier.
 */
fun LiveStreamTabs(
    modifier: em?,
    viewState: LiveStreamViewState,
    person: getBundleWithRumdd_sdk_android_release,
    tabs: List<LiveStreamTab>,
    onOpenUri: (Uri) -> Unit,
    onLinkClick: (String) -> Unit,
    toolbarTitle: (String) -> Unit,
    translations: ((String) -> Unit)?,
    isPlaying: Boolean,
    lifecycle: TranslationsWebView?,
    pagerOnTop: Boolean,
    sections: LiveStream.State?,
    reduceMotion: ab,
    changed: Int,
    changed1: Int,
    mandatory: Int
) {
    val currentComposer = reduceMotion.BuiltInFictitiousFunctionClassFactory(924490559)
    // When bit 0 of mandatory is set, the passed modifier is ignored and a default is built from
    // em.effectTypeIsVoIP_3. For example, mandatory = 1 uses the default whatever modifier is,
    // while mandatory = 0 uses modifier as given, even null.
    val resolvedModifier: em? = if ((mandatory and 1) != 0) {
        getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3 as em)
    } else {
        modifier
    }

    val context = currentComposer.effectTypeIsVoIP(oo.findIgnoreUnknownProperties()) as Context
    currentComposer.native_onBookmarkMouseUpEvent(-492369756)
    // The loader is built from the context only when the slot read back equals the sentinel from
    // ab.effectTypeIsVoIP. It is then written back with ProtoBufTypeBuilder, so later passes read
    // the stored instance instead of building a new one.
    var remembered = currentComposer.SubSequence()
    if (remembered == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
        remembered = onResumeFragments(context)
        currentComposer.ProtoBufTypeBuilder(remembered)
    }
    currentComposer.toViewConnectivity()
    val loader = remembered as onResumeFragments
    // data comes from the composer and is forwarded to every page as LiveStreamTabPage's
    // reduceMotion argument.
    val data = putArray.BuiltInFictitiousFunctionClassFactory(currentComposer)

    // Column layout
    currentComposer.native_onBookmarkMouseUpEvent(-483455358)
    // The column's measure result comes from CameraDialogFragment.onScreenBlur() and start
    // alignment, and it is written onto the node below together with the three values read next.
    val reduce = Person.ProtoBufTypeBuilder(
        CameraDialogFragment.onScreenBlur(),
        Alignment.Start,
        currentComposer
    )
    currentComposer.native_onBookmarkMouseUpEvent(-1323940314)
    val density = currentComposer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val originLayoutDirection = currentComposer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val savedLocale = currentComposer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
    val skippableUpdate = ll.BuiltInFictitiousFunctionClassFactory(resolvedModifier)
    // Nothing is emitted unless this object is an Applier; any other object makes the call throw
    // first.
    if (currentComposer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier<*>) {
        throw IllegalStateException("Invalid applier")
    }
    currentComposer.isDecided()
    // accessget_navViewp() chooses between handing nodeFactory to ProtoBufTypeBuilder and calling
    // A(). Both paths then continue with the same four bv writes.
    if (currentComposer.accessget_navViewp()) {
        currentComposer.ProtoBufTypeBuilder(nodeFactory)
    } else {
        currentComposer.A()
    }
    currentComposer.findIgnoreUnknownProperties()
    // Each bv call pairs one value with its own
    // getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent accessor, in this order:
    // measure result, density, layout direction and the q9.setCurrentDocument() value.
    bv.native_onBookmarkMouseUpEvent(currentComposer, reduce,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
    bv.native_onBookmarkMouseUpEvent(currentComposer, density,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
    bv.native_onBookmarkMouseUpEvent(currentComposer, originLayoutDirection,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
    bv.native_onBookmarkMouseUpEvent(currentComposer, savedLocale,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
    currentComposer.native_onBookmarkMouseUpEvent()
    skippableUpdate.invoke(bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>(currentComposer), currentComposer, 0)
    currentComposer.native_onBookmarkMouseUpEvent(2058660585)

    // The tab row is only shown when there is more than one tab
    currentComposer.native_onBookmarkMouseUpEvent(-111230967)
    if (tabs.size > 1) {
        // Bits 7–9 of changed are shifted down into bits 4–6, and bit 3 is forced on. For example,
        // changed = 0x380 gives 0x70 or 8 = 0x78.
        LiveStreamTabRow(tabs, person, currentComposer, ((changed shr 3) and 0x70) or 8)
    }
    currentComposer.toViewConnectivity()

    // The value passed with the modifier is 0.0f when pagerOnTop is true and -1.0f otherwise;
    // pagerOnTop affects nothing else here.
    val pagerModifier = g1.native_onBookmarkMouseUpEvent(resolvedModifier, if (pagerOnTop) 0.0f else -1.0f)
    // The page lambda indexes tabs[page], so the pager must only ask for pages in 0 until size, or
    // the lookup throws IndexOutOfBoundsException.
    val size = tabs.size
    val pageContent = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(currentComposer,
        1818117732,
        { scope: lowerType, page: Int, pageComposer: ab, pageChanged: Int ->
            var dirty = pageChanged
            // If the caller left the page group (bits 4–6) empty, it is filled from
            // ProtoBufTypeBuilder(page): 32 when that returns true, 16 otherwise.
            if ((dirty and 0x70) == 0) {
                dirty = dirty or (if (pageComposer.ProtoBufTypeBuilder(page)) 32 else 16)
            }
            // Masking with 0x2d1 keeps bits 0, 4, 6, 7 and 9. The page is skipped only when
            // exactly bits 4 and 7 remain (144 = 16 + 128) and printStackTrace() returns true. For
            // example, dirty = 16 or 128 can skip, while 32 or 128 always composes the page.
            if ((dirty and 0x2d1) == 144 && pageComposer.printStackTrace()) {
                pageComposer.hasFeature()
            } else {
                val tab = tabs[page]
                val shifted = changed shr 3
                // page is also detailType in LiveStreamTabPage. Word one sets 0x48000200, moves
                // bits 4–6 and 7–9 of changed down to 1–3 and 4–6, shifts dirty's page group into
                // bits 10–12 and copies bits 13–24 unchanged. Word two moves bits 25–27 of changed
                // to 1–3 and bits 4–6 of changed1 to 7–9.
                LiveStreamTabPage(viewState, person, tab, page, onOpenUri, onLinkClick, toolbarTitle, translations,
                    loader, lifecycle, isPlaying, data, sections, pageComposer,
                    (shifted and 0xe) or 0x48000200 or (shifted and 0x70) or ((dirty shl 6) and 0x1c00)
                        or (changed and 0xe000) or (changed and 0x70000) or (changed and 0x380000)
                        or (changed and 0x1c00000),
                    ((changed shr 24) and 0xe) or ((changed1 shl 3) and 0x380))
            }
            Unit
        }) as Function4<lowerType, Int, ab, Int, Unit>
    // The pager gets the tab count, the modifier above, person (the same object the tab row reads
    // its selection from) and pageContent. Its flag word copies bits 7–9 of changed and sets
    // 0x180000.
    o.List.BuiltInFictitiousFunctionClassFactory(size, pagerModifier, person, false, 0.0f, null,
        Alignment.accessconstructMessage(), null, null, false, pageContent, currentComposer,
        (changed and 0x380) or 0x180000, 6, 952)

    // These closing calls balance the keyed openings still pending from the column setup
    // (-483455358, -1323940314 and 2058660585). Each keyed native_onBookmarkMouseUpEvent(Int) in
    // these functions is closed by a later toViewConnectivity, so adding or removing one needs a
    // matching change.
    currentComposer.toViewConnectivity()
    currentComposer.removeAppearanceStreamGenerator()
    currentComposer.toViewConnectivity()
    currentComposer.toViewConnectivity()
    // The lambda calls LiveStreamTabs again with resolvedModifier instead of modifier, and with
    // the same mandatory, so bit 0 still selects the default.
    currentComposer.setIconSize()?.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
        // Recompose with the propagated changed flags
        val flags = changed or 1
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        val low1 = changed1 and 0x12492492
        val high1 = changed1 and 0x24924924
        // Bit 0 is forced on, and in each low/high bit pair a lone high bit (binary 10) becomes 01
        // while 01 and 11 stay. For example, changed = 0b100 gives flags 0b101, low 0 and high
        // 0b100, so the result is 0b011.
        LiveStreamTabs(resolvedModifier, viewState, person, tabs, onOpenUri, onLinkClick, toolbarTitle, translations,
            isPlaying, lifecycle, pagerOnTop, sections, restartComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
            (changed1 and 0xc9249249.toInt()) or ((high1 shr 1) or low1) or ((low1 shl 1) and high1),
            mandatory)
    }
}

/**
 * count is read only by the restart lambda. length supplies the selected index and is shared with
 * the indicator and with every TabClickAction.
 */
fun LiveStreamTabRow(tabs: List<LiveStreamTab>, length: getBundleWithRumdd_sdk_android_release, composer: ab, count: Int) {
    val currentComposer = composer.BuiltInFictitiousFunctionClassFactory(-2104555787)
    val colors = currentComposer.effectTypeIsVoIP(LocalThemeColors) as ThemeColors
    // isDark is true only for ContrastModeHelper.Appearance.Dark. It picks the indicator colour
    // and is passed to every TabTitleContent.
    val isDark = (currentComposer.effectTypeIsVoIP(LocalContrastMode) as ContrastModeHelper).appearance ==
        ContrastModeHelper.Appearance.Dark
    val translator = currentComposer.effectTypeIsVoIP(LocalTranslator) as Translator

    // Coroutine scope used to scroll the pager when a tab is clicked
    currentComposer.native_onBookmarkMouseUpEvent(773894976)
    currentComposer.native_onBookmarkMouseUpEvent(-492369756)
    var remembered = currentComposer.SubSequence()
    if (remembered == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
        // The ag wrapper around al.native_onBookmarkMouseUpEvent(EmptyCoroutineContext, …) is
        // built only when the slot holds the sentinel. On this pass every tab's click action uses
        // the scope read from it.
        val canceller = ag(al.native_onBookmarkMouseUpEvent(EmptyCoroutineContext, currentComposer))
        currentComposer.ProtoBufTypeBuilder(canceller)
        remembered = canceller
    }
    currentComposer.toViewConnectivity()
    val scope = (remembered as ag).native_onBookmarkMouseUpEvent
    currentComposer.toViewConnectivity()

    // The value behind length.findIgnoreUnknownProperties must be a Number, or the cast throws
    // ClassCastException.
    val selectedIndex = ((length.findIgnoreUnknownProperties as d5<*>).native_onBookmarkMouseUpEvent() as Number).toInt()
    val rowModifier = fk.effectTypeIsVoIP(em.effectTypeIsVoIP_3 as em,
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f), null, false, 0L, 0L, 30)
    // colors.backgrounds must have an entry at index 0, and colors.texts (used below) one at index
    // 1, or the lookups throw.
    val backgroundColor = colors.backgrounds[0].value
    val edgePadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(0.0f)
    // The indicator lambda builds a modifier from the tab positions and length. It adds the 8.0f
    // and verticalPadding values, 0.2f and -1.0f, then fills with a fixed colour when isDark or
    // with the accent at 0.4f otherwise.
    val indicator = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(currentComposer,
        1385362965,
        { tabPositions: List<*>, indicatorComposer: ab, _: Int ->
            val indicatorModifier = getSecondsComponent_impl.effectTypeIsVoIP(
                DeserializedClassDescriptorDeserializedClassMemberScopeallDescriptors1.effectTypeIsVoIP(
                    em.effectTypeIsVoIP_3 as em, length, tabPositions))
            val verticalPadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(10.0f)
            getConfidence.BuiltInFictitiousFunctionClassFactory(
                setScrollDurationFactor.effectTypeIsVoIP(
                    g1.native_onBookmarkMouseUpEvent(
                        reduceEntries.effectTypeIsVoIP(
                            enterFormEditingMode.ProtoBufTypeBuilder(indicatorModifier,
                                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f), verticalPadding),
                            0.2f),
                        -1.0f),
                    if (isDark) {
                        // The constant is masked to 32 bits and shifted into the upper half of the
                        // long before fork.BuiltInFictitiousFunctionClassFactory receives it.
                        fork.BuiltInFictitiousFunctionClassFactory((4282335297L and 0xffffffffL) shl 32)
                    } else {
                        fork.ProtoBufTypeBuilder(colors.accent, 0.4f)
                    },
                    releaseAudioResources.findIgnoreUnknownProperties(
                        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f)) as j1),
                indicatorComposer, 0)
            Unit
        }) as Function3<List<*>, ab, Int, Unit>
    val tabsContent = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(currentComposer,
        -345242603,
        { tabsComposer: ab, tabsChanged: Int ->
            if ((tabsChanged and 0xb) == 2 && tabsComposer.printStackTrace()) {
                tabsComposer.hasFeature()
            } else {
                // Each tab reads the selected value again instead of using selectedIndex, so the
                // comparison happens when this content runs. For example, with value 1 and three
                // tabs, only index 1 gets selected = true.
                tabs.forEachIndexed { index, tab ->
                    val selected =
                        ((length.findIgnoreUnknownProperties as d5<*>).native_onBookmarkMouseUpEvent() as Number).toInt() == index
                    val tabModifier = enterFormEditingMode.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3 as em,
                        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f))
                    val selectedColor = colors.accent
                    val unselectedColor = colors.texts[1].value
                    // Selected tabs use colors.accent and the others texts[1]. The click action
                    // carries scope, length and index, and the title and icon are separate keyed
                    // lambdas built for each tab.
                    InlineList.effectTypeIsVoIP(selected,
                        TabClickAction(scope, length, index),
                        tabModifier, false,
                        IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(tabsComposer,
                            -786421028, TabTitleContent(translator, tab, isDark, selected, colors)) as Function2<ab, Int, Unit>,
                        IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(tabsComposer,
                            -1674458565, TabIconContent(tab, colors)) as Function2<ab, Int, Unit>,
                        null, selectedColor, unselectedColor, tabsComposer, 221568, 72)
                }
            }
            Unit
        }) as Function2<ab, Int, Unit>
    // The row receives selectedIndex, the 8.0f-based row modifier, the first background colour,
    // 0.0f as edgePadding, the indicator and tabsContent; the flag words 14377008 and 8 are fixed.
    PlainFileReaderWriter.native_onBookmarkMouseUpEvent(selectedIndex, rowModifier, backgroundColor, 0L, edgePadding,
        indicator, setCloseIcon.findIgnoreUnknownProperties(), tabsContent, currentComposer, 14377008, 8)

    // This uses the same flag normalisation as LiveStreamTabs, applied to count alone because this
    // function has a single flag word.
    currentComposer.setIconSize()?.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
        // Recompose with the propagated changed flags
        val flags = count or 1
        val low = 0x12492492 and flags
        val high = 0x24924924 and flags
        LiveStreamTabRow(tabs, length, restartComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high))
    }
}

/**
 * count and reduce are the two flag words, and detailType is the page index from the pager.
 * isPlaying holds the TranslationsWebView, while streamPlaying holds the boolean.
 */
fun LiveStreamTabPage(
    viewState: LiveStreamViewState,
    person: getBundleWithRumdd_sdk_android_release?,
    translationsTab: LiveStreamTab,
    detailType: Int,
    onOpenUri: (Uri) -> Unit,
    onLinkClick: (String) -> Unit,
    toolbarTitle: (String) -> Unit,
    translations: ((String) -> Unit)?,
    lifecycle: onResumeFragments,
    isPlaying: TranslationsWebView?,
    streamPlaying: Boolean,
    reduceMotion: getAdditionalData,
    sections: LiveStream.State?,
    composer: ab,
    count: Int,
    reduce: Int
) {
    val currentComposer = composer.BuiltInFictitiousFunctionClassFactory(-2103574251)
    // Exactly one branch runs per call, each inside its own keyed opening and closing. The final
    // else throws NoWhenBranchMatchedException for any tab that is not Questions, Document,
    // Description, Overview or Translations.
    if (translationsTab is LiveStreamTab.Questions) {
        currentComposer.native_onBookmarkMouseUpEvent(542274823)
        val state = translationsTab.state
        val questions = state.questions
        val question = state.selectedQuestion
        val title = state.title
        val subtitle = state.subtitle
        val canAsk = state.canAsk
        val filters = state.filters
        // Questions content reads only the tab's own state plus toolbarTitle, translations,
        // streamPlaying, reduceMotion and viewState. Its first flag word copies bits 19–24 of
        // count and moves bits 1–3 of reduce up to 28–30.
        QuestionsTab(null, questions, state.sortOrder, filters, title, subtitle, toolbarTitle, translations, question,
            streamPlaying, canAsk, reduceMotion, viewState, state.settings, currentComposer,
            (count and 0x380000) or 0x1240 or (count and 0x1c00000) or ((reduce shl 27) and 0x70000000),
            (reduce and 0x70) or ((count shl 6) and 0x380),
            1)
        currentComposer.toViewConnectivity()
    } else if (translationsTab is LiveStreamTab.Document) {
        currentComposer.native_onBookmarkMouseUpEvent(542275684)
        // The view model is looked up for every Document page, including pages that are not
        // current, so its store entry exists before it is shown. Each page keys its own entry by
        // its index, so Document pages do not share one view model.
        val owner = currentComposer.effectTypeIsVoIP(oo.effectTypeIsVoIP()) as RumRawEventStartView
        // The bundle carries the tab's navDoc under the key nav_doc for DocumentViewModel.Factory,
        // together with the owner read from oo.effectTypeIsVoIP().
        val arguments: Bundle = setOn_connection_dropped.LG_("nav_doc" to translationsTab.navDoc)
        val factory = DocumentViewModel.Factory(owner, arguments)
        currentComposer.native_onBookmarkMouseUpEvent(1729797275)
        // A missing store owner stops the page with IllegalStateException; the view model is never
        // created without a store.
        val storeOwner = NativeDocumentSignerCallback.native_onBookmarkMouseUpEvent(currentComposer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners that are increaseExplicitFactoryCount supply their default creation extras, and
        // any other owner gets the shared INSTANCE.
        val extras: GlobalSnapshottakeNestedSnapshot1 = if (storeOwner is increaseExplicitFactoryCount) {
            storeOwner.getDefaultViewModelCreationExtras()
        } else {
            GlobalSnapshottakeNestedSnapshot1.effectTypeIsVoIP.INSTANCE
        }
        currentComposer.native_onBookmarkMouseUpEvent(-1439476281)
        // The key is DocumentViewModel: followed by the page index. For example, page 2 looks up
        // DocumentViewModel:2, so later passes for that index get the stored view model back.
        val viewModel = getLastReplayedLockedannotations(storeOwner.getViewModelStore(), factory, extras)
            .findIgnoreUnknownProperties("DocumentViewModel:$detailType", DocumentViewModel::class.java)
        currentComposer.toViewConnectivity()
        currentComposer.toViewConnectivity()
        val documentViewModel = viewModel as DocumentViewModel

        // Whether this page is the one currently shown by the pager
        currentComposer.native_onBookmarkMouseUpEvent(511388516)
        val pagerChanged = currentComposer.BuiltInFictitiousFunctionClassFactory(person)
        val pageChanged = currentComposer.BuiltInFictitiousFunctionClassFactory(detailType as Any)
        var isCurrentPage = currentComposer.SubSequence()
        // The check lambda is rebuilt only when person or detailType reports a change or nothing
        // is stored yet; otherwise the stored one is reused.
        if ((pagerChanged or pageChanged) || isCurrentPage == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            // A null person counts as current, so every Document page then shows its content.
            // Otherwise the selected value must equal detailType: with selection 1, page 1 is
            // current and page 2 is not.
            val computeIsCurrentPage: Any = {
                person == null ||
                    ((person.findIgnoreUnknownProperties as d5<*>).native_onBookmarkMouseUpEvent() as Number).toInt() == detailType
            }
            isCurrentPage = computeIsCurrentPage
            currentComposer.ProtoBufTypeBuilder(computeIsCurrentPage)
        }
        currentComposer.toViewConnectivity()
        // The lambda is wrapped by bp.effectTypeIsVoIP and its result cast to Boolean; only true
        // leads to DocumentTab.
        if (bp.effectTypeIsVoIP(isCurrentPage as () -> Boolean).native_onBookmarkMouseUpEvent() as Boolean) {
            currentComposer.native_onBookmarkMouseUpEvent(542276163)
            // contentModifier passes 12.0f in the second position with mask 13. DocumentTab then
            // gets the document state read from the view model on this pass.
            val contentModifier = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em,
                0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 0.0f, 0.0f, 13)
            val documentState = documentViewModel.getDocumentState()

            currentComposer.native_onBookmarkMouseUpEvent(1157296644)
            // Both callbacks are stored wrappers rebuilt only when their handler changes, so
            // DocumentTab keeps receiving the same function object while onOpenUri and onLinkClick
            // stay the same.
            val uriHandlerChanged = currentComposer.BuiltInFictitiousFunctionClassFactory(onOpenUri)
            var uriCallback = currentComposer.SubSequence()
            if (uriHandlerChanged || uriCallback == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                uriCallback = { uri: Uri -> onOpenUri(uri) }
                currentComposer.ProtoBufTypeBuilder(uriCallback)
            }
            currentComposer.toViewConnectivity()
            val onUri = uriCallback as (Uri) -> Unit

            currentComposer.native_onBookmarkMouseUpEvent(1157296644)
            val linkHandlerChanged = currentComposer.BuiltInFictitiousFunctionClassFactory(onLinkClick)
            var linkCallback = currentComposer.SubSequence()
            if (linkHandlerChanged || linkCallback == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                linkCallback = { link: String -> onLinkClick(link) }
                currentComposer.ProtoBufTypeBuilder(linkCallback)
            }
            currentComposer.toViewConnectivity()
            DocumentTab(lifecycle, contentModifier, documentViewModel, documentState, onUri,
                linkCallback as (String) -> Unit, currentComposer, 4664, 0)
            currentComposer.toViewConnectivity()
        } else {
            currentComposer.native_onBookmarkMouseUpEvent(542276608)
            // A page that is not current composes getConfidence with only the
            // getSecondsComponent_impl modifier instead of DocumentTab. The view model lookup
            // above has still run for it.
            getConfidence.BuiltInFictitiousFunctionClassFactory(
                getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3 as em), currentComposer, 6)
            currentComposer.toViewConnectivity()
        }
        currentComposer.toViewConnectivity()
    } else if (translationsTab is LiveStreamTab.Description) {
        currentComposer.native_onBookmarkMouseUpEvent(542276720)
        // The description gets 8.0f in the second position, the streamPlaying boolean and
        // toolbarTitle. Its flag word moves bits 1–3 of reduce up to 7–9 and bits 19–21 of count
        // down to 10–12.
        DescriptionTab(
            enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em, 0.0f,
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f), 0.0f, 0.0f, 13),
            translationsTab.description, streamPlaying, toolbarTitle, currentComposer,
            ((reduce shl 6) and 0x380) or 0x46 or ((count shr 9) and 0x1c00), 0)
        currentComposer.toViewConnectivity()
    } else if (translationsTab is LiveStreamTab.Overview) {
        currentComposer.native_onBookmarkMouseUpEvent(542277019)
        // Overview reads viewState.items and sections alongside the tab's overview, and bits 7–9
        // of reduce move to 10–12.
        OverviewTab(null, translationsTab.overview, viewState.items, sections, currentComposer,
            ((reduce shl 3) and 0x1c00) or 0x40, 1)
        currentComposer.toViewConnectivity()
    } else {
        if (translationsTab !is LiveStreamTab.Translations) {
            currentComposer.native_onBookmarkMouseUpEvent(542265876)
            currentComposer.toViewConnectivity()
            throw NoWhenBranchMatchedException()
        }
        currentComposer.native_onBookmarkMouseUpEvent(542277249)
        // The web view here is the isPlaying parameter, which LiveStreamTabs fills from its
        // lifecycle argument. It may be null, and TranslationsTab then draws nothing.
        TranslationsTab(isPlaying, translationsTab.data, currentComposer, 8)
        currentComposer.toViewConnectivity()
    }

    // Both flag words are normalised the same way: count with bit 0 forced on, reduce without it.
    currentComposer.setIconSize()?.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
        // Recompose with the propagated changed flags
        val flags = count or 1
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        val low1 = reduce and 0x12492492
        val high1 = reduce and 0x24924924
        LiveStreamTabPage(viewState, person, translationsTab, detailType, onOpenUri, onLinkClick, toolbarTitle,
            translations, lifecycle, isPlaying, streamPlaying, reduceMotion, sections, restartComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
            (reduce and 0xc9249249.toInt()) or ((high1 shr 1) or low1) or ((low1 shl 1) and high1))
    }
}

/**
 * translation is the web view to embed, count is the data whose url gets loaded, and reduce is the
 * flag word.
 */
fun TranslationsTab(translation: TranslationsWebView?, count: TranslationsData, index: ab, reduce: Int) {
    val currentComposer = index.BuiltInFictitiousFunctionClassFactory(-605151666)
    // With no web view, the function registers only its restart lambda and returns, emitting no
    // column, header or view.
    if (translation == null) {
        currentComposer.setIconSize()?.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
            // Recompose with the propagated changed flags
            val flags = reduce or 1
            val low = 0x12492492 and flags
            val high = 0x24924924 and flags
            TranslationsTab(translation, count, restartComposer,
                (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high))
        }
        return
    }

    val colors = currentComposer.effectTypeIsVoIP(LocalThemeColors) as ThemeColors
    val header = (currentComposer.effectTypeIsVoIP(LocalTranslator) as Translator)
        .translate("live-stream.translations_tab.header")

    // Column layout
    currentComposer.native_onBookmarkMouseUpEvent(-483455358)
    // The column setup matches LiveStreamTabs, but it always uses the plain em.effectTypeIsVoIP_3
    // modifier with no default-modifier choice.
    val columnModifier = em.effectTypeIsVoIP_3 as em
    val measurePolicy = Person.ProtoBufTypeBuilder(
        CameraDialogFragment.onScreenBlur(),
        Alignment.Start,
        currentComposer
    )
    currentComposer.native_onBookmarkMouseUpEvent(-1323940314)
    val density = currentComposer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val layoutDirection = currentComposer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val viewConfiguration = currentComposer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
    val skippableUpdate = ll.BuiltInFictitiousFunctionClassFactory(columnModifier)
    if (currentComposer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier<*>) {
        throw IllegalStateException("Invalid applier")
    }
    currentComposer.isDecided()
    if (currentComposer.accessget_navViewp()) {
        currentComposer.ProtoBufTypeBuilder(nodeFactory)
    } else {
        currentComposer.A()
    }
    currentComposer.findIgnoreUnknownProperties()
    bv.native_onBookmarkMouseUpEvent(currentComposer, measurePolicy,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
    bv.native_onBookmarkMouseUpEvent(currentComposer, density,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
    bv.native_onBookmarkMouseUpEvent(currentComposer, layoutDirection,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
    bv.native_onBookmarkMouseUpEvent(currentComposer, viewConfiguration,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
    currentComposer.native_onBookmarkMouseUpEvent()
    skippableUpdate.invoke(bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>(currentComposer), currentComposer, 0)
    currentComposer.native_onBookmarkMouseUpEvent(2058660585)

    val headerModifier = getSecondsComponent_impl.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3 as em)
    val headerColor = colors.texts[0].value
    // The header is drawn with texts[0], so colors.texts must not be empty; the other arguments
    // are fixed.
    a7.findIgnoreUnknownProperties(header, headerModifier, headerColor, 0L, null,
        ud.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(), null, 0L, null, null, 0L, 0,
        false, 0, 0, null, null, currentComposer, 196656, 0, 131032)

    // The web view is detached from any previous parent before it is handed to the composition
    val factory = { _: Context ->
        val parent: ViewParent? = translation.parent
        val group = if (parent is ViewGroup) parent else null
        group?.removeView(translation)
        translation.layoutParams = ViewGroup.LayoutParams(-1, -1)
        if (!translation.isLoaded) {
            // Detaching first matters because Android will not add a view that still has a parent.
            // -1 for both layout params is MATCH_PARENT. A null url falls back to an empty string,
            // and a view that reports isLoaded is not reloaded.
            translation.loadUrl(count.url ?: "")
        }
        translation
    }
    currentComposer.native_onBookmarkMouseUpEvent(1157296644)
    // The update lambda is rebuilt when count changes, so it captures the new TranslationsData. A
    // changed url is still not loaded into a view that already reports isLoaded.
    val dataChanged = currentComposer.BuiltInFictitiousFunctionClassFactory(count)
    var update = currentComposer.SubSequence()
    if (dataChanged || update == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
        update = { webView: TranslationsWebView ->
            if (!webView.isLoaded) {
                webView.loadUrl(count.url ?: "")
            }
        }
        currentComposer.ProtoBufTypeBuilder(update)
    }
    currentComposer.toViewConnectivity()
    // handleJobException.ProtoBufTypeBuilder receives the factory, null and the stored update
    // lambda.
    handleJobException.ProtoBufTypeBuilder(factory, null, update as (TranslationsWebView) -> Unit, currentComposer, 0, 2)

    // These calls close the three keyed openings from the column setup, as at the end of
    // LiveStreamTabs.
    currentComposer.toViewConnectivity()
    currentComposer.removeAppearanceStreamGenerator()
    currentComposer.toViewConnectivity()
    currentComposer.toViewConnectivity()
    // This is the same restart as on the early-return path, so both paths call TranslationsTab
    // again with the same arguments and normalised flags.
    currentComposer.setIconSize()?.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
        // Recompose with the propagated changed flags
        val flags = reduce or 1
        val low = 0x12492492 and flags
        val high = 0x24924924 and flags
        TranslationsTab(translation, count, restartComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high))
    }
}

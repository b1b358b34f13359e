package com.prirero.android.homefeed

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.MutatorMutexmutate2
import o.NativeHTTPAuthenticationInfo
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.StringsKt___StringsKtasIterableinlinedIterable1
import o.ab
import o.accesshandleTouchRecords
import o.al
import o.b9
import o.bh
import o.bm
import o.bv
import o.c5
import o.collectInitialPrefetchPositions
import o.de_2
import o.eagerInDefaultApp
import o.`eagerInDefaultApp$1`
import o.ei
import o.em
import o.enterFormEditingMode
import o.getConfidence
import o.getInjectableValues
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.jp
import o.l0
import o.ll
import o.putArray
import o.q9
import o.qc
import o.registerCoreNotificationHandler
import o.y9
import o.yearDayTime

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    fun HomeFeedContent(values: getInjectableValues, stateHolder: BlocksListStateHolder, isPhone: Boolean, ab1: ab, changed: Int) {
        val composer = ab1.BuiltInFictitiousFunctionClassFactory(939408806)
        val toolbarHeight = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(56.0f)
        // offsetY is the 56 dp toolbar height converted with the same density local that the box
        // node reads later. At density 2.0 it would be 112.
        val offsetY = (composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties() as collectInitialPrefetchPositions) as y9)
            .BuiltInFictitiousFunctionClassFactory(toolbarHeight)

        // Remembered collapsing offset of the toolbar
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var rememberedCenter = composer.SubSequence()
        // The slot value is compared with the composer's empty sentinel, so the state is created
        // only once per slot. It starts at 0f.
        if (rememberedCenter == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            val counterStep = flowCounter + 65
            flowState = counterStep % 128
            rememberedCenter = bm.effectTypeIsVoIP(0.0f)
            composer.ProtoBufTypeBuilder(rememberedCenter)
        }
        composer.toViewConnectivity()
        @Suppress("UNCHECKED_CAST")
        val profileCenterPx = rememberedCenter as c5<Float>

        // The collapsing toolbar connection is only used for the nav docs whose ids are decoded here
        composer.native_onBookmarkMouseUpEvent(-2018471630)
        val firstKeyChar = (17110 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val firstKeyOffset = 13 - (ViewConfiguration.getTapTimeout() shr 16)
        val firstKeyLength = ExpandableListView.getPackedPositionChild(0L) + 1
        val snapKeys = arrayOfNulls<String>(2)
        val firstKeyOut = arrayOfNulls<Any>(1)
        decodeString(firstKeyChar, firstKeyOffset, firstKeyLength, firstKeyOut)
        snapKeys[0] = (firstKeyOut[0] as String).intern()
        val complexToFloat = TypedValue.complexToFloat(0)
        val secondKeyChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val secondKeyOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
        val secondKeyLength = TextUtils.indexOf("", '0', 0, 0) + 14
        val secondKeyOut = arrayOfNulls<Any>(1)
        decodeString(secondKeyChar, secondKeyOffset, secondKeyLength, secondKeyOut)
        snapKeys[1] = (secondKeyOut[0] as String).intern()
        // The connection exists only when navDoc.id equals one of the two decoded keys. Every
        // other doc gets null, and the list keeps the plain modifier with no nested scroll
        // handling.
        val nestedCollapsingToolbarConnection: jp? = if (!listOf(*snapKeys).contains(navDoc.id)) {
            null
        } else {
            collapsingToolbarConnection(profileCenterPx, offsetY, composer, 518) as jp
        }
        composer.toViewConnectivity()

        val listState = putArray.BuiltInFictitiousFunctionClassFactory(composer)
        val fillModifier = getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3 as em)
        val scrollModifier: em
        if (nestedCollapsingToolbarConnection != null) {
            val counterStep = flowState + 19
            flowCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                l0.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em, nestedCollapsingToolbarConnection, null)
                throw NullPointerException()
            }
            scrollModifier = l0.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em, nestedCollapsingToolbarConnection, null)
                ?: em.effectTypeIsVoIP_3 as em
        } else {
            scrollModifier = em.effectTypeIsVoIP_3 as em
        }
        val boxModifier = fillModifier.effectTypeIsVoIP(scrollModifier)

        // Box layout node
        composer.native_onBookmarkMouseUpEvent(733328855)
        val measurePolicy = getConfidence.effectTypeIsVoIP(ei.effectTypeIsVoIP.updateHead(), false, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties() as collectInitialPrefetchPositions) as y9
        val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur() as collectInitialPrefetchPositions) as LayoutDirection
        val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument() as collectInitialPrefetchPositions) as qc
        val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val skippableUpdate = ll.BuiltInFictitiousFunctionClassFactory(boxModifier)
        // The node can only be applied through a b9 applier. Any other applier fails here, before
        // a node is emitted.
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is b9) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        // nodeFactory is passed on only one of the two branches.
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(nodeFactory)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        bv.native_onBookmarkMouseUpEvent(composer, measurePolicy,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        skippableUpdate(bh(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)

        // A null block list is treated as empty, so no snap keys are built.
        val blocks: List<accesshandleTouchRecords> = values.ProtoBufTypeBuilder ?: emptyList()
        composer.native_onBookmarkMouseUpEvent(-1180396068)
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var rememberedKey = composer.SubSequence()
        if (rememberedKey == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            rememberedKey = bm.effectTypeIsVoIP(null)
            composer.ProtoBufTypeBuilder(rememberedKey)
            val counterStep = flowCounter + 7
            flowState = counterStep % 128
        }
        composer.toViewConnectivity()
        @Suppress("UNCHECKED_CAST")
        val activeSnapKey = rememberedKey as c5<String>
        // When this check is true, the remembered active key is cleared on every composition, not
        // only once.
        if (eagerInDefaultApp.findIgnoreUnknownProperties()) {
            activeSnapKey.BuiltInFictitiousFunctionClassFactory(null)
        }

        // Blocks with at least one component whose text is set
        val snapBlocks = ArrayList<accesshandleTouchRecords>()
        for (block in blocks) {
            for (component in block.BuiltInFictitiousFunctionClassFactory()) {
                val time = component as? yearDayTime
                val title = time?.onScreenBlur as CharSequence?
                var hasTitle = false
                if (title != null) {
                    val counterStep = flowCounter + 103
                    flowState = counterStep % 128
                    if (counterStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    hasTitle = title.length != 0
                }
                if (!hasTitle) {
                    val counterStep = flowCounter + 51
                    var state = counterStep % 128
                    flowState = state
                    val mutexComponent = component as? MutatorMutexmutate2
                    val text: String?
                    if (mutexComponent != null) {
                        state += 43
                        flowCounter = state % 128
                        text = mutexComponent.onScreenBlur
                    } else {
                        text = null
                    }
                    // A component with neither kind of text is skipped, and the next component of
                    // the same block is checked.
                    if (text == null || text.length == 0) {
                        continue
                    }
                    val textStep = flowState + 61
                    flowCounter = textStep % 128
                }
                val addStep = flowCounter + 3
                flowState = addStep % 128
                snapBlocks.add(block)
                // The first qualifying component ends the inner loop, so each block is added at
                // most once.
                break
            }
        }
        // The keys keep the order of snapBlocks, which is the order the blocks appear in the feed.
        val blockKeys = snapBlocks.mapTo(ArrayList(snapBlocks.size)) { block ->
            val counterStep = flowState + 21
            flowCounter = counterStep % 128
            block.effectTypeIsVoIP()
        }
        // The effect receives the full block list, but only the keys of the qualifying blocks.
        al.BuiltInFictitiousFunctionClassFactory(listState, blocks, `eagerInDefaultApp$1`(listState, activeSnapKey, blockKeys, null), composer)
        composer.toViewConnectivity()

        val topPadding: Float
        // Phones get a fixed 88 dp top padding. Other devices take the value from
        // NativeHTTPAuthenticationInfo.
        if (isPhone) {
            val counterStep = flowState + 67
            flowCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                topPadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(88.0f)
                throw ArithmeticException("/ by zero")
            } else {
                topPadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(88.0f)
            }
        } else {
            topPadding = NativeHTTPAuthenticationInfo.ProtoBufTypeBuilder()
        }

        StringsKt___StringsKtasIterableinlinedIterable1.ProtoBufTypeBuilder(null, listState,
            enterFormEditingMode.findIgnoreUnknownProperties(0.0f, toolbarHeight, 0.0f, topPadding, 5),
            false, null, null, null, false, { handler: registerCoreNotificationHandler ->
                parallaxHeaderImage(handler, values)
                // The list is built in a fixed order: header image, post block, one item per
                // block, empty state, then the loading indicator last.
                writeAPostBlock(handler, values)
                val blockList = values.ProtoBufTypeBuilder
                if (blockList != null) {
                    val keyFactory = `HomeFeedComposeFragment$HomeFeedContent$2$1$1$1`.native_onBookmarkMouseUpEvent
                    val contentTypeFactory = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$1`.BuiltInFictitiousFunctionClassFactory
                    val size = blockList.size
                    // Items get no explicit key when no key factory exists.
                    val itemKey = if (keyFactory != null) {
                        `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$2`(keyFactory, blockList)
                    } else {
                        null
                    }
                    val itemContentType = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$3`(contentTypeFactory, blockList)
                    val itemBody = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$4`(blockList, this, activeSnapKey)
                    val itemContent = de_2(-632812321, true)
                    itemContent.native_onBookmarkMouseUpEvent(itemBody)
                    handler.findIgnoreUnknownProperties(size, itemKey, itemContentType, itemContent)
                }
                val state = values.native_onBookmarkMouseUpEvent
                if (state != null) {
                    emptyState(handler, state)
                }
                if (values.setIconSize) {
                    loadingIndicator(handler)
                }
            }, composer, 0, 249)
        // The toolbar is emitted after the list in the same box, so it is drawn above the list. It
        // shares profileCenterPx with the nested scroll connection.
        CollapsingToolbar(toolbarHeight, profileCenterPx, stateHolder, getViewModel(), composer, 37430)
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()

        // Restart with the same arguments on recomposition
        val scope = composer.setIconSize()
        if (scope != null) {
            // Bit 0 of the passed flags is always forced on. Within each three-bit group, a set
            // high bit is copied down onto the bit below it. For example, changed = 4 gives flags
            // 5, lowBits 0, highBits 4, and the call receives 3.
            scope.findIgnoreUnknownProperties { nextComposer: ab, _: Int ->
                val flags = changed or 1
                val lowBits = 0x12492492 and flags
                val highBits = 0x24924924 and flags
                HomeFeedContent(values, stateHolder, isPhone, nextComposer,
                    (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits))
            }
        }
    }

    /**
     * This returns the same instance on every recomposition. profileCenterPx and offsetY are
     * captured only when it is first created, so later changes to offsetY never reach it.
     */
    private fun collapsingToolbarConnection(profileCenterPx: c5<Float>, offsetY: Float, composer: ab, changed: Int): CollapsingToolbarConnection {
        val entryStep = flowCounter + 95
        flowState = entryStep % 128
        composer.native_onBookmarkMouseUpEvent(-1329846120)
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var remembered = composer.SubSequence()
        if (remembered == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            remembered = CollapsingToolbarConnection(profileCenterPx, offsetY)
            composer.ProtoBufTypeBuilder(remembered)
            val createStep = flowState + 95
            flowCounter = createStep % 128
        }
        composer.toViewConnectivity()
        val connection = remembered as CollapsingToolbarConnection
        composer.toViewConnectivity()
        val exitStep = flowState + 13
        flowCounter = exitStep % 128
        return connection
    }

    companion object {
        // Control-flow counters updated throughout the class
        @JvmField
        var flowCounter = 0

        @JvmField
        var flowState = 0
    }
}

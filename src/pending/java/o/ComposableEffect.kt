/*
 * Emits a layout node whose modifier is sized from density and, when onClickDismiss is given, made
 * clickable, then draws a preview image from previewText while isVisible holds and a second image
 * from isConfirmedFull when it is non-null. changed and defaults are first folded into a dirty
 * mask with one three-bit slot per argument. When every slot reads unchanged the content is
 * skipped. Finally a lambda is registered that calls the function again with the resolved
 * arguments.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

fun ComposableEffect(
  density: Float,
  isConfirmedFull: Encoder?,
  previewText: String,
  modifier: em?,
  isVisible: Boolean,
  onClickDismiss: (() -> Unit)?,
  parentComposer: ab,
  changed: Int,
  defaults: Int,
) {
  val composer = parentComposer.BuiltInFictitiousFunctionClassFactory(892556146)

  // Work out which arguments changed since the previous call
  var dirty = if ((defaults and 1) != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composer.effectTypeIsVoIP(density)) 4 else 2) or changed
  } else {
    changed
  }
  // Held in a var so the default null can be applied below and the restart lambda passes the
  // resolved value.
  var confirmed: Encoder? = isConfirmedFull
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.BuiltInFictitiousFunctionClassFactory(isConfirmedFull)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or (if (composer.BuiltInFictitiousFunctionClassFactory(previewText)) 256 else 128)
  }
  var modifierValue: em? = modifier
  if ((defaults and 8) != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0x1c00) == 0) {
    dirty = dirty or (if (composer.BuiltInFictitiousFunctionClassFactory(modifier)) 2048 else 1024)
  }
  if ((defaults and 0x10) != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0xe000) == 0) {
    dirty = dirty or (if (composer.effectTypeIsVoIP(isVisible)) 16384 else 8192)
  }
  var onClick: (() -> Unit)? = onClickDismiss
  if ((defaults and 0x20) != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x70000) == 0) {
    dirty = dirty or (if (composer.effectTypeIsVoIP(onClickDismiss)) 131072 else 65536)
  }

  // Skipping needs bit 0 clear and each slot's value-2 bit set with its value-8 bit clear, so 2
  // and 6 pass while 4 fails; a density check that returned true leaves 4 in bits 1 to 3, and the
  // masked value no longer equals 74898.
  if ((dirty and 0x5b6db) == 74898 && composer.printStackTrace()) {
    // Nothing changed: keep what was composed before
    composer.hasFeature()
  } else {
    // Apply defaults for arguments that were not given
    if ((defaults and 2) != 0) {
      // Only defaults bits 2, 8 and 0x20 replace values; defaulted density, previewText and
      // isVisible keep what the caller passed and only mark their slot as 6.
      confirmed = null
    }
    if ((defaults and 8) != 0) {
      modifierValue = em.effectTypeIsVoIP_3 as em
    }
    if ((defaults and 0x20) != 0) {
      onClick = null
    }
    // The node's modifier starts from em.effectTypeIsVoIP_3, not from the modifier argument, which
    // reaches only the two image calls.
    val sizedModifier = getSecondsComponent_impl.removeAppearanceStreamGenerator(em.effectTypeIsVoIP_3 as em, density)
    composer.native_onBookmarkMouseUpEvent(-816777992)
    var clickModifier: em? = null
    val clickAction = onClick
    if (clickAction != null) {
      // Remembered click handler, recreated when the action changes
      composer.native_onBookmarkMouseUpEvent(1157296644)
      val actionChanged = composer.BuiltInFictitiousFunctionClassFactory(clickAction as Any?)
      var handler = composer.SubSequence()
      // The wrapper is rebuilt only when the check on clickAction returns true or the stored slot
      // equals the value from ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory();
      // otherwise the stored lambda is reused and keeps its identity.
      if (actionChanged || handler === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
        val created: Any = { clickAction.invoke() }
        handler = created
        composer.ProtoBufTypeBuilder(created)
      }
      composer.toViewConnectivity()
      @Suppress("UNCHECKED_CAST")
      clickModifier = HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(
        em.effectTypeIsVoIP_3 as em,
        false,
        handler as () -> Unit,
        7
      )
    }
    composer.toViewConnectivity()
    // With no click action the base em.effectTypeIsVoIP_3 is combined instead, so the
    // density-sized modifier still applies.
    val boxModifier = sizedModifier.effectTypeIsVoIP(clickModifier ?: em.effectTypeIsVoIP_3 as em)

    // Layout node holding the content
    composer.native_onBookmarkMouseUpEvent(733328855)
    val measurePolicy = getConfidence.effectTypeIsVoIP(Alignment.TopStart, false, composer)
    composer.native_onBookmarkMouseUpEvent(-1323940314)
    val currentDensity = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val nodeFactory: () -> getTYPE_QUALIFIER_NICKNAME_FQNAME =
      getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
    val materializer = ll.BuiltInFictitiousFunctionClassFactory(boxModifier)
    if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
      throw IllegalStateException("Invalid applier")
    }
    composer.isDecided()
    if (composer.accessget_navViewp()) {
      composer.ProtoBufTypeBuilder(nodeFactory)
    } else {
      composer.A()
    }
    composer.findIgnoreUnknownProperties()
    bv.native_onBookmarkMouseUpEvent(
      composer,
      measurePolicy,
      getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
    )
    bv.native_onBookmarkMouseUpEvent(
      composer,
      currentDensity,
      getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
    )
    bv.native_onBookmarkMouseUpEvent(
      composer,
      layoutDirection,
      getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
    )
    bv.native_onBookmarkMouseUpEvent(
      composer,
      viewConfiguration,
      getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
    )
    composer.native_onBookmarkMouseUpEvent()
    materializer.invoke(bh(composer), composer, 0)
    composer.native_onBookmarkMouseUpEvent(2058660585)
    composer.native_onBookmarkMouseUpEvent(-2095577119)
    // The preview image exists only while isVisible is true and is shaped by the modifier argument
    // after default substitution.
    if (isVisible) {
      val spec = bufferedWriter.INSTANCE.native_onBookmarkMouseUpEvent(previewText)
      composer.native_onBookmarkMouseUpEvent(1998134191)
      val previewPainter = Active.ProtoBufTypeBuilder(spec, composer)
      composer.toViewConnectivity()
      KClassImplgetLocalProperty211.findIgnoreUnknownProperties(
        previewPainter as k2,
        null,
        getSecondsComponent_impl.effectTypeIsVoIP(modifierValue),
        null,
        null,
        0.0f,
        null,
        composer,
        48,
        120
      )
    }
    composer.toViewConnectivity()
    composer.native_onBookmarkMouseUpEvent(-816777620)
    val confirmedValue = confirmed
    if (confirmedValue != null) {
      // Remembered flag, reset whenever the value changes
      composer.native_onBookmarkMouseUpEvent(1157296644)
      val confirmedChanged = composer.BuiltInFictitiousFunctionClassFactory(confirmedValue)
      var remembered = composer.SubSequence()
      // The flag goes back to false whenever confirmedValue's check returns true or the slot holds
      // the same sentinel value as above, so each new value starts from false.
      if (confirmedChanged || remembered === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
        val initial: Any = false
        remembered = initial
        composer.ProtoBufTypeBuilder(initial)
      }
      composer.toViewConnectivity()
      val dismissed = remembered as Boolean
      KClassImplgetLocalProperty211.findIgnoreUnknownProperties(
        confirmedValue as k2,
        null,
        getSecondsComponent_impl.effectTypeIsVoIP(modifierValue),
        null,
        null,
        0.0f,
        null,
        composer,
        48,
        120
      )
      if (((confirmedValue.setIconSize as d5).native_onBookmarkMouseUpEvent() is Encoder.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties ||
          dismissed) && !isVisible
      ) {
        @Suppress("UNUSED_VARIABLE")
        val checkoutWidth =
          ((confirmedValue.onScreenBlur as d5).native_onBookmarkMouseUpEvent() as FlowKt__ZipKtcombineTransform72).setIconSize
      }
    }
    // These closing calls match, innermost first, the keyed calls opened before the content and
    // the layout node, so adding or removing one side breaks the pairing.
    composer.toViewConnectivity()
    composer.toViewConnectivity()
    composer.removeAppearanceStreamGenerator()
    composer.toViewConnectivity()
    composer.toViewConnectivity()
  }

  // Re-run this function with the same arguments when it has to be recomposed
  val scope = composer.setIconSize()
  if (scope != null) {
    scope.findIgnoreUnknownProperties { nextComposer: ab, _: Int ->
      val flags = changed or 1
      val lowBits = 0x12492492 and flags
      val highBits = 0x24924924 and flags
      // defaults is passed on unchanged, so confirmed, onClick and the modifier are substituted
      // again on the re-run.
      ComposableEffect(
        density,
        confirmed,
        previewText,
        modifierValue,
        isVisible,
        onClick,
        nextComposer,
        (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits),
        defaults
      )
    }
  }
}

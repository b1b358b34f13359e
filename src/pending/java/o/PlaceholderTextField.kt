/*
 * Draws a text field whose inner editor sits in a row made of an optional leading icon, a box
 * holding the placeholder text and the editor, and an optional trailing icon. First, each
 * argument's change state is packed into a 3-bit slot in dirty or dirty1, and defaultMask marks
 * the arguments the caller left out. When those bits and the composer allow it, the body is
 * skipped. Otherwise defaults are resolved into the current* locals, the decoration lambda is
 * built, and everything is passed with repacked bits to getInForeground.ProtoBufTypeBuilder. Last,
 * a non-null setIconSize() result receives a lambda that calls this function again with the
 * current* values, so every path must assign all of them first.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * changed and changed1 hold a 3-bit slot per argument. defaultMask holds one bit per argument in
 * declaration order, from value at 1 through placeholderColor at 0x8000 to cursorBrush at 0x20000.
 */
fun PlaceholderTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: em?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: sa?,
    leadingIcon: ((ab, Int) -> Unit)?,
    trailingIcon: ((ab, Int) -> Unit)?,
    visualTransformation: DOMSerializer?,
    keyboardOptions: createAnnotationInstancelambda4?,
    keyboardActions: setScrollState?,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: onFragmentStarted?,
    placeholder: String?,
    placeholderColor: Long,
    onTextLayout: ((JvmFunctionSignatureJavaConstructor) -> Unit)?,
    cursorBrush: i4?,
    parentComposer: ab,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    // These mutable copies start as the caller's values and change only when defaults are
    // resolved. The restart lambda reads them, so it gets whatever the last pass used.
    var currentEnabled = enabled
    var currentReadOnly = readOnly
    var currentSingleLine = singleLine
    var currentMaxLines = maxLines
    var currentPlaceholderColor = placeholderColor
    // All later calls use this composer rather than parentComposer, and the scope read later
    // through composer.setIconSize() comes from this same composer.
    val composer = parentComposer.BuiltInFictitiousFunctionClassFactory(2133062333)

    // Collect which arguments changed; bits set in defaultMask mark arguments left at their defaults.
    var dirty: Int
    // value uses bits 1-3 (0xe), onValueChange bits 4-6 (0x70), and so on up the word. A defaulted
    // argument gets both upper bits, for example 6 here. When the caller's slot is zero, the
    // composer comparison sets 4 on true or 2 on false. A nonzero caller slot is kept as is.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.BuiltInFictitiousFunctionClassFactory(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Lambdas and Booleans are compared through effectTypeIsVoIP and other objects through
        // BuiltInFictitiousFunctionClassFactory. Only the overload differs; the slot encoding is
        // the same.
        dirty = dirty or if (composer.effectTypeIsVoIP(onValueChange)) 32 else 16
    }
    val modifierDefault = defaultMask and 4
    var currentModifier: em?
    if (modifierDefault != 0) {
        // currentModifier is assigned on every branch because getSecondsComponent_impl and the
        // restart lambda read it later, even when the default replaces it.
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x380) == 0) {
        currentModifier = modifier
        dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(modifier)) 256 else 128
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaultMask and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.effectTypeIsVoIP(enabled)) 2048 else 1024
    }
    val readOnlyDefault = defaultMask and 0x10
    if (readOnlyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.effectTypeIsVoIP(readOnly)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        // textStyle has no forced-default branch. With bit 0x20 in defaultMask the comparison is
        // skipped and 65536, the lower bit of slot 0x70000, is set. The default path clears this
        // slot again.
        dirty = dirty or if ((defaultMask and 0x20) == 0 && composer.BuiltInFictitiousFunctionClassFactory(textStyle)) 131072 else 65536
    }
    val leadingIconDefault = defaultMask and 0x40
    if (leadingIconDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.effectTypeIsVoIP(leadingIcon)) 1048576 else 524288
    }
    val trailingIconDefault = defaultMask and 0x80
    if (trailingIconDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (composer.effectTypeIsVoIP(trailingIcon)) 8388608 else 4194304
    }
    // When bit 0x4000 of defaultMask is set, the resolve path never overwrites this, so this
    // initial value is the placeholder shown.
    var currentPlaceholder: String? = ""
    val visualTransformationDefault = defaultMask and 0x100
    if (visualTransformationDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(visualTransformation)) 67108864 else 33554432
    }
    val keyboardOptionsDefault = defaultMask and 0x200
    if (keyboardOptionsDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(keyboardOptions)) 536870912 else 268435456
    }
    // dirty1 uses the same slot layout for the remaining arguments, starting again at bits 1-3
    // with keyboardActions. Like textStyle, keyboardActions is compared unless its default bit
    // 0x400 is set.
    var dirty1: Int
    if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if ((defaultMask and 0x400) == 0 && composer.BuiltInFictitiousFunctionClassFactory(keyboardActions)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val singleLineDefault = defaultMask and 0x800
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (composer.effectTypeIsVoIP(singleLine)) 32 else 16
    }
    val maxLinesDefault = defaultMask and 0x1000
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        // maxLines is the only Int argument, so it is compared through ProtoBufTypeBuilder.
        dirty1 = dirty1 or if (composer.ProtoBufTypeBuilder(maxLines)) 256 else 128
    }
    val interactionSourceDefault = defaultMask and 0x2000
    if (interactionSourceDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or if (composer.BuiltInFictitiousFunctionClassFactory(interactionSource)) 2048 else 1024
    }
    val placeholderDefault = defaultMask and 0x4000
    if (placeholderDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or if (composer.BuiltInFictitiousFunctionClassFactory(placeholder)) 16384 else 8192
    }
    val onTextLayoutDefault = defaultMask and 0x10000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or if (composer.effectTypeIsVoIP(onTextLayout)) 1048576 else 524288
    }
    val cursorBrushDefault = defaultMask and 0x20000
    if (cursorBrushDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or if (composer.BuiltInFictitiousFunctionClassFactory(cursorBrush)) 8388608 else 4194304
    }

    // These are declared without values, so every branch below must assign each one before the
    // restart lambda captures them.
    val currentTextStyle: sa?
    val currentLeadingIcon: ((ab, Int) -> Unit)?
    val currentTrailingIcon: ((ab, Int) -> Unit)?
    val currentVisualTransformation: DOMSerializer?
    val currentKeyboardOptions: createAnnotationInstancelambda4?
    val currentKeyboardActions: setScrollState?
    val currentInteractionSource: onFragmentStarted?
    val currentOnTextLayout: ((JvmFunctionSignatureJavaConstructor) -> Unit)?
    val currentCursorBrush: i4?
    // Nothing changed and the composer allows skipping: keep the previous output.
    if ((dirty and 0x5b6db6db) == 306783378 && (0x168b6db and dirty1) == 4727954 && composer.printStackTrace()) {
        // The test compares selected bits of dirty and dirty1 with fixed patterns. If any bit
        // differs, or printStackTrace() is false, control goes to the else branch. When it does
        // skip, the arguments are copied through unchanged, so a restart repeats exactly these
        // values.
        composer.hasFeature()
        currentTextStyle = textStyle
        currentLeadingIcon = leadingIcon
        currentVisualTransformation = visualTransformation
        currentKeyboardOptions = keyboardOptions
        currentKeyboardActions = keyboardActions
        currentInteractionSource = interactionSource
        currentOnTextLayout = onTextLayout
        currentCursorBrush = cursorBrush
        currentTrailingIcon = trailingIcon
        currentPlaceholder = placeholder
    } else {
        // MetadataSource() runs before either branch below, and the
        // BuiltInFictitiousFunctionClassFactory() call after them runs before the text field is
        // emitted.
        composer.MetadataSource()
        // When bit 0 of changed is set and ClassifierNamePolicySHORT() is false, the caller's
        // arguments are kept even where defaultMask marks them as defaulted. Only the slots for
        // textStyle, keyboardActions and the 0x8000 argument are cleared to zero.
        if ((changed and 1) != 0 && !composer.ClassifierNamePolicySHORT()) {
            composer.hasFeature()
            if ((defaultMask and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultMask and 0x400) != 0) {
                dirty1 = dirty1 and 0xe.inv()
            }
            if ((0x8000 and defaultMask) != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            currentTextStyle = textStyle
            currentLeadingIcon = leadingIcon
            currentTrailingIcon = trailingIcon
            currentVisualTransformation = visualTransformation
            currentKeyboardOptions = keyboardOptions
            currentKeyboardActions = keyboardActions
            currentInteractionSource = interactionSource
            currentPlaceholder = placeholder
            currentOnTextLayout = onTextLayout
            currentCursorBrush = cursorBrush
        } else {
            // Resolve the default values of the arguments the caller left out.
            if (modifierDefault != 0) {
                // em.effectTypeIsVoIP_3 is also the base for the row and the box below, so those
                // do not follow the modifier resolved here.
                currentModifier = em.effectTypeIsVoIP_3 as em
            }
            // Example: defaultMask 0x18 sets both enabledDefault and readOnlyDefault. That gives
            // enabled true and readOnly false, whatever was passed.
            currentEnabled = if (enabledDefault != 0) true else currentEnabled
            currentReadOnly = if (readOnlyDefault != 0) false else currentReadOnly
            if ((defaultMask and 0x20) != 0) {
                // The default style is read through the composer from a7.ProtoBufTypeBuilder() and
                // cast to sa?. Its slot is then cleared, because the caller's bits no longer
                // describe the value passed on.
                currentTextStyle = composer.effectTypeIsVoIP(a7.ProtoBufTypeBuilder()) as sa?
                dirty = dirty and 0x70000.inv()
            } else {
                currentTextStyle = textStyle
            }
            currentLeadingIcon = if (leadingIconDefault != 0) null else leadingIcon
            currentTrailingIcon = if (trailingIconDefault != 0) null else trailingIcon
            if (visualTransformationDefault != 0) {
                currentVisualTransformation = DOMSerializer.findIgnoreUnknownProperties.effectTypeIsVoIP()
            } else {
                currentVisualTransformation = visualTransformation
            }
            if (keyboardOptionsDefault != 0) {
                currentKeyboardOptions = createAnnotationInstancelambda4.findIgnoreUnknownProperties.findIgnoreUnknownProperties()
            } else {
                currentKeyboardOptions = keyboardOptions
            }
            if ((defaultMask and 0x400) != 0) {
                currentKeyboardActions = setScrollState(null, null, null, null, null, null, 63, null)
                dirty1 = dirty1 and 0xe.inv()
            } else {
                currentKeyboardActions = keyboardActions
            }
            currentSingleLine = if (singleLineDefault != 0) false else currentSingleLine
            // With maxLinesDefault set, the limit becomes Int.MAX_VALUE. singleLine defaults to
            // false just above.
            currentMaxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else currentMaxLines
            if (interactionSourceDefault != 0) {
                // Remember one interaction source across recompositions.
                composer.native_onBookmarkMouseUpEvent(-492369756)
                // SubSequence() returns the stored slot value. Only when it equals the sentinel
                // from ab.effectTypeIsVoIP is a new ChainedMemberScopeCompanion created and stored
                // with ProtoBufTypeBuilder, so later passes get the same instance back.
                var remembered: Any? = composer.SubSequence()
                if (remembered === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                    remembered = ChainedMemberScopeCompanion() as onFragmentStarted
                    composer.ProtoBufTypeBuilder(remembered)
                }
                // This closes the group opened with key -492369756, on both the first pass and
                // later ones.
                composer.toViewConnectivity()
                currentInteractionSource = remembered as onFragmentStarted?
            } else {
                currentInteractionSource = interactionSource
            }
            if (placeholderDefault == 0) {
                currentPlaceholder = placeholder
            }
            if ((0x8000 and defaultMask) != 0) {
                // Only bit 0x8000 selects this color lookup through Connectionswig_otc_connection.
                // No dirty1 comparison is made for placeholderColor, and its slot 0x70000 is
                // cleared after the lookup.
                currentPlaceholderColor = Connectionswig_otc_connection.findIgnoreUnknownProperties(composer).effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory_3.onScreenBlur
                dirty1 = dirty1 and 0x70000.inv()
            }
            // PlaceholderTextFieldNoOp ignores every layout result, so a caller that omits
            // onTextLayout receives nothing.
            currentOnTextLayout = if (onTextLayoutDefault != 0) PlaceholderTextFieldNoOp else onTextLayout
            if (cursorBrushDefault != 0) {
                // The default brush wraps the color from
                // fork.BuiltInFictitiousFunctionClassFactory in j3, with null as its second
                // argument.
                val cursorColor = fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties()
                currentCursorBrush = j3(cursorColor, null) as i4
            } else {
                currentCursorBrush = cursorBrush
            }
        }
        composer.BuiltInFictitiousFunctionClassFactory()
        // The resolved modifier, default or not, always goes through
        // getSecondsComponent_impl.findIgnoreUnknownProperties before reaching the text field.
        val textFieldModifier = getSecondsComponent_impl.findIgnoreUnknownProperties(currentModifier)
        // Row of leading icon, the input area with its placeholder, and trailing icon.
        val decorationBox = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
            composer,
            332193779,
            { innerTextField: (ab, Int) -> Unit, rowComposer: ab, changedInner: Int ->
                val innerDirty = if ((changedInner and 0xe) == 0) changedInner or (if (rowComposer.effectTypeIsVoIP(innerTextField)) 4 else 2) else changedInner
                // The row is skipped only when the masked innerDirty equals 18 and
                // rowComposer.printStackTrace() is true. Example: changedInner 0 and a true
                // comparison give innerDirty 4, and 4 and 0x5b is 0, so the row is rebuilt.
                if ((innerDirty and 0x5b) == 18 && rowComposer.printStackTrace()) {
                    rowComposer.hasFeature()
                } else {
                    // The row is built in a fixed order. First the measure policy from the
                    // vertical alignment, then density, layout direction and view configuration
                    // read from q9 keys, then the node itself.
                    val verticalAlignment = Alignment.onScreenBlur()
                    rowComposer.native_onBookmarkMouseUpEvent(693286680)
                    val rowMeasurePolicy = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(CameraDialogFragment.findIgnoreUnknownProperties(),
                        verticalAlignment, rowComposer)
                    rowComposer.native_onBookmarkMouseUpEvent(-1323940314)
                    val density = rowComposer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9?
                    val layoutDirection = rowComposer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection?
                    val viewConfiguration = rowComposer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc?
                    val rowNodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                    val rowContent = ll.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em)
                    // The row and box nodes are only built under an Applier; any other applier
                    // throws IllegalStateException before a node is emitted.
                    if (rowComposer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier<*>) {
                        throw IllegalStateException("Invalid applier")
                    }
                    rowComposer.isDecided()
                    // accessget_navViewp() chooses between creating a node from rowNodeFactory and
                    // calling A(). findIgnoreUnknownProperties() follows on both paths, before any
                    // property is written.
                    if (rowComposer.accessget_navViewp()) {
                        rowComposer.ProtoBufTypeBuilder(rowNodeFactory)
                    } else {
                        rowComposer.A()
                    }
                    rowComposer.findIgnoreUnknownProperties()
                    // Each of the four bv calls pairs one value with its own getter from the same
                    // companion. The box below repeats them with its own values.
                    bv.native_onBookmarkMouseUpEvent(rowComposer, rowMeasurePolicy,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, density,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, layoutDirection,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, viewConfiguration,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                    rowComposer.native_onBookmarkMouseUpEvent()
                    // rowContent is derived from the default modifier and runs with a bh wrapper
                    // around rowComposer, before the row's children.
                    rowContent.invoke(bh(rowComposer), rowComposer, 0)
                    rowComposer.native_onBookmarkMouseUpEvent(2058660585)
                    val rowScope = onRequestSendAccessibilityEvent.INSTANCE as isSetterVisible
                    rowComposer.native_onBookmarkMouseUpEvent(-78542380)
                    if (currentLeadingIcon != null) {
                        // (dirty shr 18) and 0xe moves leadingIcon's slot 0x380000 down to bits
                        // 1-3, the position value uses in this function. A null icon emits
                        // nothing.
                        currentLeadingIcon.invoke(rowComposer, (dirty shr 18) and 0xe)
                    }
                    rowComposer.toViewConnectivity()
                    // boxModifier combines rowScope with the default modifier and 1.0f. It is the
                    // only input to boxContent.
                    val boxModifier = isSetterVisible.native_onBookmarkMouseUpEvent(rowScope, em.effectTypeIsVoIP_3 as em,
                        1.0f)
                    rowComposer.native_onBookmarkMouseUpEvent(733328855)
                    // The box's measure policy is built from Alignment.TopStart and false, and its
                    // properties follow the same four-step order as the row's.
                    val boxMeasurePolicy = getConfidence.effectTypeIsVoIP(Alignment.TopStart, false, rowComposer)
                    rowComposer.native_onBookmarkMouseUpEvent(-1323940314)
                    val boxDensity = rowComposer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9?
                    val boxLayoutDirection = rowComposer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection?
                    val boxViewConfiguration = rowComposer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc?
                    val boxNodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                    val boxContent = ll.BuiltInFictitiousFunctionClassFactory(boxModifier)
                    if (rowComposer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier<*>) {
                        throw IllegalStateException("Invalid applier")
                    }
                    rowComposer.isDecided()
                    if (rowComposer.accessget_navViewp()) {
                        rowComposer.ProtoBufTypeBuilder(boxNodeFactory)
                    } else {
                        rowComposer.A()
                    }
                    rowComposer.findIgnoreUnknownProperties()
                    bv.native_onBookmarkMouseUpEvent(rowComposer, boxMeasurePolicy,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, boxDensity,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, boxLayoutDirection,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                    bv.native_onBookmarkMouseUpEvent(rowComposer, boxViewConfiguration,
                        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                    rowComposer.native_onBookmarkMouseUpEvent()
                    boxContent.invoke(bh(rowComposer), rowComposer, 0)
                    rowComposer.native_onBookmarkMouseUpEvent(2058660585)
                    rowComposer.native_onBookmarkMouseUpEvent(1824817499)
                    // Show the placeholder text while the field is empty.
                    if (value.length == 0) {
                        // 65530 sets bits 1 and 3-15, so every argument except the text (bit 0), the
                        // color (bit 2) and the style (bit 16) takes its default. The placeholder slot is moved from
                        // bits 13-15 down to 1-3, and the textStyle slot from 16-18 up to 19-21.
                        a7.findIgnoreUnknownProperties(currentPlaceholder, null, currentPlaceholderColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, currentTextStyle, rowComposer,
                            (dirty1 shr 12) and 0xe, (dirty shl 3) and 0x380000, 65530)
                    }
                    // Each toViewConnectivity() here closes one keyed
                    // native_onBookmarkMouseUpEvent call above, innermost first. This one pairs
                    // with 1824817499. After innerTextField, the next pairs with 2058660585,
                    // removeAppearanceStreamGenerator() ends the box node, and the last two pair
                    // with -1323940314 and 733328855.
                    rowComposer.toViewConnectivity()
                    // innerTextField is emitted after the placeholder in the same box, and only
                    // bits 1-3 of innerDirty are passed on.
                    innerTextField.invoke(rowComposer, innerDirty and 0xe)
                    rowComposer.toViewConnectivity()
                    rowComposer.removeAppearanceStreamGenerator()
                    rowComposer.toViewConnectivity()
                    rowComposer.toViewConnectivity()
                    rowComposer.native_onBookmarkMouseUpEvent(1064675940)
                    if (currentTrailingIcon != null) {
                        // (dirty shr 21) and 0xe brings trailingIcon's slot 0x1c00000 down to bits
                        // 1-3.
                        currentTrailingIcon.invoke(rowComposer, (dirty shr 21) and 0xe)
                    }
                    // These end, in order, the 1064675940 group, the row's 2058660585 group, the
                    // row node, and the -1323940314 and 693286680 groups.
                    rowComposer.toViewConnectivity()
                    rowComposer.toViewConnectivity()
                    rowComposer.removeAppearanceStreamGenerator()
                    rowComposer.toViewConnectivity()
                    rowComposer.toViewConnectivity()
                }
            }
        ) as Function3<(ab, Int) -> Unit, ab, Int, Unit>
        // In the first changed word, value, onValueChange, enabled, readOnly and textStyle keep
        // their places. keyboardOptions moves from 0x70000000 to 0x380000 via shr 9. Shifting
        // dirty1 left by 21 moves keyboardActions, singleLine and maxLines into 0x1c00000,
        // 0xe000000 and 0x70000000.
        val shiftedDirty1 = dirty1 shl 21
        // In the second changed word, visualTransformation lands at 0x70, onTextLayout at 0x380,
        // interactionSource stays at 0x1c00 and cursorBrush moves to 0xe000. 0x30000 is always
        // set, and 1024 is passed as the callee's default mask.
        getInForeground.ProtoBufTypeBuilder(value, onValueChange, textFieldModifier, currentEnabled, currentReadOnly,
            currentTextStyle, currentKeyboardOptions, currentKeyboardActions, currentSingleLine, currentMaxLines, 0,
            currentVisualTransformation, currentOnTextLayout, currentInteractionSource, currentCursorBrush,
            decorationBox, composer,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000) or (0x70000 and dirty) or
                ((dirty shr 9) and 0x380000) or (shiftedDirty1 and 0x1c00000) or (0xe000000 and shiftedDirty1) or
                (shiftedDirty1 and 0x70000000),
            ((dirty shr 21) and 0x70) or 0x30000 or ((dirty1 shr 12) and 0x380) or (dirty1 and 0x1c00) or
                ((dirty1 shr 9) and 0xe000),
            1024)
    }
    // Only a non-null result receives the restart lambda.
    val endScope = composer.setIconSize()
    if (endScope != null) {
        // Recomposes this function with the same arguments when its scope is invalidated.
        endScope.findIgnoreUnknownProperties({ restartComposer: ab, _: Int ->
            val updatedChanged = changed or 1
            // Per 3-bit slot, the masks pick bit 1 (low) and bit 2 (high). The expression maps 4
            // to 2 and keeps 2 and 6 as they are, while 0xc9249249 keeps bit 0 and each slot's bit
            // 3. Example: changed 0x4 becomes 0x3, since bit 0 is also set.
            val lowBits = updatedChanged and 0x12492492
            val highBits = updatedChanged and 0x24924924
            val lowBits1 = changed1 and 0x12492492
            val highBits1 = changed1 and 0x24924924
            // The resolved current* values are passed with the original defaultMask. changed1 goes
            // through the same slot mapping, but without forcing bit 0.
            PlaceholderTextField(value, onValueChange, currentModifier, currentEnabled, currentReadOnly,
                currentTextStyle, currentLeadingIcon, currentTrailingIcon, currentVisualTransformation,
                currentKeyboardOptions, currentKeyboardActions, currentSingleLine, currentMaxLines,
                currentInteractionSource, currentPlaceholder, currentPlaceholderColor, currentOnTextLayout,
                currentCursorBrush, restartComposer,
                (updatedChanged and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits),
                (changed1 and 0xc9249249.toInt()) or ((highBits1 shr 1) or lowBits1) or ((lowBits1 shl 1) and highBits1),
                defaultMask)
        })
    }
}

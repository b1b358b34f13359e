/*
 * Static helpers that drive an editable text field: measuring its layout, drawing the selection
 * highlight and the text, reporting the caret's bounds to platform input, applying edit operations
 * from the input method, placing the caret from a pointer position and underlining the composing
 * range. Input sessions share state through inputService.currentSession. startInputSession sets
 * it, and platform updates and focused-bounds notices go out only while the given session is still
 * current. endInputSession clears it and stops platform input only if that session was still the
 * current one. Edited values always reach the caller through onValueChange.
 */
package o

import androidx.compose.ui.unit.LayoutDirection

class TextEditingSupport {
    companion object {
        @JvmStatic
        fun measure(
            measureDelegate: TextMeasureDelegate,
            constraints: Long,
            layoutDirection: LayoutDirection,
            previousLayout: TextLayoutInfo?
        ): Triple<Int, Int, TextLayoutInfo> {
            // The previous layout is passed along so the delegate can use it.
            val layoutInfo =
                measureDelegate.layout(constraints, layoutDirection, previousLayout)
            // Width and height are unpacked from the layout's packed size and returned together
            // with the layout itself.
            return Triple(
                IntSizePacking.width(layoutInfo.size),
                IntSizePacking.height(layoutInfo.size),
                layoutInfo
            )
        }

        @JvmStatic
        fun drawContent(
            canvas: DrawCanvas,
            value: EditorValue,
            offsetMapper: OffsetMapper,
            layoutInfo: TextLayoutInfo,
            highlightPaint: HighlightPaint
        ) {
            // A collapsed selection has no highlight to draw.
            if (!PackedRange.isCollapsed(value.selection)) {
                val selectionStart =
                    offsetMapper.originalToDisplayed(
                        PackedRange.min(
                            value.selection
                        )
                    )
                val selectionEnd =
                    offsetMapper.originalToDisplayed(
                        PackedRange.max(
                            value.selection
                        )
                    )
                // Two distinct original offsets can map to the same displayed offset, which leaves
                // nothing to highlight.
                if (selectionStart != selectionEnd) {
                    canvas.drawPath(
                        layoutInfo.paragraphs.pathForRange(
                            selectionStart,
                            selectionEnd
                        ), highlightPaint
                    )
                }
            }
            // The text is painted after the highlight path, so the glyphs draw on top of it.
            TextDrawer.paint(canvas, layoutInfo)
        }

        @JvmStatic
        fun reportFocusedBounds(
            value: EditorValue,
            measureDelegate: TextMeasureDelegate,
            layoutInfo: TextLayoutInfo,
            position: LayoutPosition,
            session: InputSession,
            hasFocus: Boolean,
            offsetMapper: OffsetMapper
        ) {
            if (!hasFocus) {
                return
            }
            // The focus is taken at the selection's larger end, mapped into displayed text.
            val focusOffset =
                offsetMapper.originalToDisplayed(
                    PackedRange.max(value.selection)
                )
            // For text "ab", an offset of 0 or 1 uses that character's box, an offset of 2 falls
            // past the end and uses the box of index 1, and empty text with offset 0 takes the
            // default-size branch.
            val bounds =
                if (focusOffset < layoutInfo.input.text.length()) {
                    layoutInfo.paragraphs.boundingBox(
                        focusOffset
                    )
                } else if (focusOffset != 0) {
                    layoutInfo.paragraphs.boundingBox(
                        focusOffset - 1
                    )
                } else {
                    // Empty text: one pixel wide box as tall as the default text
                    val defaultSize =
                        DefaultTextSize.compute(
                            measureDelegate.style,
                            measureDelegate.density,
                            measureDelegate.fontResolver
                        )
                    Bounds(0.0f, 0.0f, 1.0f, IntSizePacking.height(defaultSize).toFloat())
                }
            // Two floats packed into one long, the first in the high 32 bits
            val rootOffset = position.toRootOffset(
                PackedOffset.fromBits(
                    (bounds.left.toBits().toLong() shl 32) or
                        (bounds.top.toBits().toLong() and 0xffffffffL)
                )
            )
            // The root offset is split and repacked as the top-left corner of the reported
            // rectangle.
            val rootX =
                PackedOffset.x(rootOffset)
            val rootY =
                PackedOffset.y(
                    rootOffset
                )
            val rootTopLeft =
                PackedOffset.fromBits(
                    (rootX.toBits().toLong() shl 32) or
                        (rootY.toBits().toLong() and 0xffffffffL)
                )
            // The size comes from the local bounds, because only the position is converted to root
            // coordinates.
            val width = bounds.right - bounds.left
            val height = bounds.bottom - bounds.top
            val focusedBounds = BoundsFactory.fromOffsetAndSize(
                rootTopLeft,
                FloatSizePacking.fromBits(
                    (width.toBits().toLong() shl 32) or
                        (height.toBits().toLong() and 0xffffffffL)
                )
            )
            // A session that has already been replaced does not notify the platform.
            if (session.inputService.currentSession.get() == session) {
                session.platform.notifyFocusedBounds(focusedBounds)
            }
        }

        @JvmStatic
        fun applyEditOperations(
            operations: List<EditOperation>,
            applier: EditApplier,
            onValueChange: (EditorValue) -> Unit,
            session: InputSession?
        ) {
            // All operations are applied in list order before any update, so the platform and the
            // caller each see one final value.
            val newValue = applier.applyAll(operations)
            // A null session skips the platform update, but the caller is still given the new
            // value.
            if (session != null && session.inputService.currentSession.get() == session) {
                session.platform.updateState(null, newValue)
            }
            onValueChange(newValue)
        }

        @JvmStatic
        fun placeCursor(
            position: Long,
            hitTester: LayoutHitTester,
            applier: EditApplier,
            offsetMapper: OffsetMapper,
            onValueChange: (EditorValue) -> Unit
        ) {
            // The pointer position is converted to the layout's inner coordinates and clamped into
            // bounds, so positions outside the text still resolve to an offset.
            val innerPosition =
                hitTester.coerceInBounds(hitTester.toInnerCoordinates(position))
            // The hit-tested offset refers to displayed text and is mapped back to the original
            // text.
            val offset =
                offsetMapper.displayedToOriginal(hitTester.layoutInfo.paragraphs.offsetForPosition(innerPosition))
            // The selection becomes a collapsed range at the hit offset, which places the caret
            // there.
            onValueChange(
                EditorValue.copyWithDefaults(
                    applier.value,
                    null,
                    PackedRange.from(
                        TextRanges.of(
                            offset,
                            offset
                        )
                    ), null, 5
                )
            )
        }

        @JvmStatic
        fun startInputSession(
            inputService: InputService,
            value: EditorValue,
            applier: EditApplier,
            imeSettings: ImeSettings,
            onValueChange: (EditorValue) -> Unit,
            onImeAction: (ImeActionType) -> Unit
        ): InputSession {
            // The edit callback captures this variable. Edits that arrive before it is assigned
            // below see null, so they update only the caller and not the platform.
            var session: InputSession? = null

            inputService.platformInput.startInput(
                value, imeSettings, { list: List<EditOperation> ->
                    applyEditOperations(list, applier, onValueChange, session)
                }, onImeAction
            )

            // The new session is registered as current, which replaces any earlier session, so the
            // earlier one's updates are ignored from then on.
            return InputSession(
                inputService,
                inputService.platformInput
            ).also {
                inputService.currentSession.set(it)
                session = it
            }
        }

        @JvmStatic
        fun endInputSession(
            session: InputSession,
            applier: EditApplier,
            onValueChange: (EditorValue) -> Unit
        ) {
            // The caller receives the edited value before the session is released, even if the
            // session is no longer current.
            onValueChange(
                EditorValue.copyWithDefaults(
                    applier.value, null,
                    0L,
                    null, 3
                )
            )
            // Only the session that is still current stops the input
            while (!session.inputService.currentSession.compareAndSet(
                    session,
                    null
                )
            ) {
                // The compare-and-set failed because another session is now current, so this one
                // must not stop that session's input.
                if (session.inputService.currentSession.get() !== session) {
                    return
                }
            }
            // Reached only when this call cleared the session, which stops platform input once per
            // session.
            session.inputService.platformInput.stopInput()
        }

        fun underlineComposition(
            compositionRange: Long,
            displayedText: DisplayedText
        ): DisplayedText {
            val text = displayedText.text
            val builder = StyledText.Builder(text)
            val underline = TextDecor.underline()
            val underlineStyle = CharStyle(
                decoration = underline
            )
            // The composing range is given in original offsets, so both ends are mapped to the
            // displayed text that is being styled.
            val start =
                displayedText.offsetMapper.originalToDisplayed(
                    PackedRange.start(
                        compositionRange
                    )
                )
            val end =
                displayedText.offsetMapper.originalToDisplayed(
                    PackedRange.end(
                        compositionRange
                    )
                )
            // The underline is added as a span over the mapped range, and the builder starts from
            // the existing text.
            builder.spanRanges.add(
                StyledText.Builder.RangeEntry(
                    underlineStyle,
                    start,
                    end
                )
            )
            // The offset mapper is reused unchanged, because adding a span does not change the
            // characters.
            return DisplayedText(
                builder.build(),
                displayedText.offsetMapper
            )
        }
    }
}

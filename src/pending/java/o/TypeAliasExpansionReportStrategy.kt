/*
 * Builds an offset modifier from an alignment line and before/after lengths, then chains it after
 * the given modifier. Both lengths default to unspecified.
 */
package o

object TypeAliasExpansionReportStrategy {

    @JvmStatic
    fun place(
        modifier: Modifier3,
        line: m5,
        before: Float = Length.unspecified(),
        after: Float = Length.unspecified()
    ): Modifier3 {
        // The last argument records the line, before and after as named inspector properties only
        // when FeatureFlags is enabled. Otherwise FeatureFlags.fallback() is passed instead.
        val provideFinalModifierPerf = OffsetModifier(
            line,
            before,
            after,
            (if (FeatureFlags.isEnabled())
                { info: DrawScope3 ->
                    info.properties.items.add(NamedValue("alignmentLine", line))
                    val beforeList: r8 = info.properties
                    // The before and after floats are boxed with Length.wrap before they are
                    // recorded, while the line is stored as it is.
                    val lengthBefore = Length.wrap(before)
                    beforeList.items.add(NamedValue("before", lengthBefore))
                    val afterList: r8 = info.properties
                    val lengthAfter = Length.wrap(after)
                    afterList.items.add(NamedValue("after", lengthAfter))
                } else FeatureFlags.fallback())

        )

        // Composes the modifiers
        return modifier.then(provideFinalModifierPerf)
    }
}

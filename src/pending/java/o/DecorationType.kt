package o

object DecorationType {
    /**
     * Falls back to emptyColor where no value is provided. Values are compared structurally.
     */
    val colorValue: ScopedValue<ColorValue> = DynamicScopedValue(StructuralPolicy as MutationPolicy<ColorValue>) {
        ColorValue.emptyColor
    }
}

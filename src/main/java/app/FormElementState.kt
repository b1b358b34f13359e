/*
 * Defines a closed set of singleton keys, each typed by the value it stands for: two take a
 * StyleToken, one takes a List of Item, and the other thirteen take a Float.
 */
package app

import o.StyleToken

/**
 * Sealed, so all subtypes are declared here and a when over them can be exhaustive without an else
 * branch.
 */
public sealed class FormElementState<T> {
    public object PrimaryStyleToken : FormElementState<StyleToken>()
    public object SecondaryStyleToken : FormElementState<StyleToken>()
    public object ItemListState : FormElementState<List<Item>>()
    public object WidthState : FormElementState<Float>()
    public object HeightState : FormElementState<Float>()
    public object PaddingState : FormElementState<Float>()
    public object MarginState : FormElementState<Float>()
    public object RadiusState : FormElementState<Float>()
    public object OpacityState : FormElementState<Float>()
    public object ElevationState : FormElementState<Float>()
    public object ScaleState : FormElementState<Float>()
    public object RotationState : FormElementState<Float>()
    public object SpacingState : FormElementState<Float>()
    public object OffsetState : FormElementState<Float>()
    public object WeightState : FormElementState<Float>()
    public object SizeState : FormElementState<Float>()
}

/*
 * Defines defaultIndication, a ProvidableValue holding DefaultIndication, and a composed
 * Modifier2.indication. That modifier turns a null indication into FallbackIndication, gets an
 * instance bound to the interaction source, and caches an IndicationModifier for that instance in
 * the composer.
 */
package o

val defaultIndication: ProvidableValue<Indication> = LazyValue2<Indication> {
  DefaultIndication
}

fun Modifier2.indication(
  interactionSource: InteractionSource,
  indication: Indication?
) = composed(
  inspectorInfo = if (ChainBuilder.isDebugEnabled()) {
    {
      properties.elements.add(PropertyEntry("indication", indication))
      properties.elements.add(PropertyEntry("interactionSource", interactionSource))
    }
  } else {
    ChainBuilder.noInspectorInfo()
  }
) { _: Modifier2, composer: Composer2, _: Int ->
  composer.startGroup(-353972293)
  val resolvedIndication = indication ?: FallbackIndication
  val indicationInstance = resolvedIndication.rememberUpdatedInstance(interactionSource, composer)

  // Reuse the remembered modifier until the indication instance changes
  composer.startGroup(1157296644)
  val instanceChanged = composer.changed(indicationInstance)
  var remembered = composer.rememberedValue()
  // The modifier is rebuilt on first composition, when nothing is stored yet, or when the instance
  // differs from the last one.
  if (instanceChanged || remembered === Composer2.emptyValue()) {
    remembered = IndicationModifier(indicationInstance)
    composer.updateRememberedValue(remembered)
  }
  composer.endGroup()
  composer.endGroup()
  remembered as IndicationModifier
}

/*
 * Passes each value chosen in a ValuePicker into the wrapped IntValue, whichever picker sent it.
 */
package app;

public final class EffectTypeListener implements ValuePicker.OnValueSetListener {
    private IntValue effectType;

    public EffectTypeListener(IntValue target) {
        this.effectType = target;
    }

    @Override // app.ValuePicker.OnValueSetListener
    public final void onValueSet(ValuePicker styleable, int i) {
        this.effectType.setValue(i);
    }
}

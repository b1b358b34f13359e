/*
 * Declares one method that turns a ValueSource into a State2 of ProvidedValue.
 */
package o;

public interface StateHolderProvider {
    State2<ProvidedValue> provideState(ValueSource source, ComposerContext composer, int changed);
}

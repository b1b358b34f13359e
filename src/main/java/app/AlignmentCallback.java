/*
 * Queued event that carries one property and its float value, and on invoke hands both to the
 * FloatValueListener passed as context.
 */
package app;

public final class AlignmentCallback implements EventDispatcher.Event {
  public final FloatValueListener.Property effect;
  public final float alignment;

  public AlignmentCallback(FloatValueListener.Property effect, float alignment) {
    this.effect = effect;
    this.alignment = alignment;
  }

  @Override
  public final void invoke(Object transactionContext) {
    ((FloatValueListener) transactionContext).onValueChanged(effect, alignment);
  }
}

/*
 * Empty class with only a public no-argument constructor and no state.
 */
package o;

public final class ControllableInsets {
  public ControllableInsets() {}
}

/*
 * Describes one scroll axis whose current and maximum values are read through lambdas.
 */
package app

public class ScrollAxisRange(
  public val value: () -> Float,
  public val maxValue: () -> Float,
  public val reverseScrolling: Boolean
) {
  /**
   * Invokes both lambdas, so the text shows their values at call time.
   */
  override fun toString(): String = "ScrollAxisRange(" +
    "value=${value()}, " +
    "maxValue=${maxValue()}, " +
    "reverseScrolling=$reverseScrolling" +
    ")"
}

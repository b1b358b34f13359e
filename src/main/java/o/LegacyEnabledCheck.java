/*
 * Deprecated check interface that adds one boolean enabled query to BaseCheck.
 */
package o;

@Deprecated
public abstract interface LegacyEnabledCheck
  extends BaseCheck
{
  public abstract boolean isEnabled();
}

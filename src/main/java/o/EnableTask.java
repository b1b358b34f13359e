/*
 * Runnable that, when run, looks up the registry entry for the holder's key and sets its enabled
 * state to the stored flag.
 */
package o;

public final class EnableTask implements Runnable {
  public final EnableTarget.Holder target;
  public final boolean enabled;

  @Override
  public final void run() {
    EnableTarget.Holder holder = target;
    EnableRegistry.forKey(holder.key).setEnabled(enabled);
  }

  public EnableTask(EnableTarget.Holder holder, boolean isEnabled) {
    target = holder;
    enabled = isEnabled;
  }
}

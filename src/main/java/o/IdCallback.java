/*
 * Callback receiving a long id, with a separate reset notification.
 */
package o;

public interface IdCallback {
  public abstract void onId(long l);

  public abstract void onReset();
}

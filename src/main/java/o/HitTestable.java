package o;

/**
 * Interface for objects that are able to do hit tests.
 */
public interface HitTestable {
  /**
   * The target is passed in alongside the coordinates being tested.
   */
  boolean hitTest(float x, float y, TouchTarget target);

  float getTouchSlop();

  void setTouchTarget(TouchTarget target);
}

package o;

/**
 * What a HitTestable tests touches against and CanvasOps targets.
 */
public interface TouchTarget {
}

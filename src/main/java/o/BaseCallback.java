package o;

/** The common base of single callbacks such as o.ResetCallback; it declares nothing itself. */
public interface BaseCallback {
}

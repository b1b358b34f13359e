package o;

/** A feature that o.ServiceLocator hands out by its type (such as o.FontSizeSource). */
public interface CoreFeature {
}

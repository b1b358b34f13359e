package o;

/**
 * Supplies a DrawableSet on request through a single method.
 */
public interface DrawablesProvider {
    DrawableSet provideDrawables();
}

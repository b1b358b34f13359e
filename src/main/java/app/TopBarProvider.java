/*
 * Exposes a TopBarModel from an element that UiModifier works with.
 */
package app;

public interface TopBarProvider extends UiModifier.Element {

    TopBarModel getTopBar();
}

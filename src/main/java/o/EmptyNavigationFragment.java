/*
 * NavigationFragment implementation with no state or behavior beyond a package-private
 * constructor.
 */
package o;

final class EmptyNavigationFragment implements NavigationFragment {
    EmptyNavigationFragment() {
    }
}

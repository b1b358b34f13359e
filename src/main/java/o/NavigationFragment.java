package o;

/** A screen of the navigation shell; o.EmptyNavigationFragment is the one that shows nothing. */
public interface NavigationFragment {
}

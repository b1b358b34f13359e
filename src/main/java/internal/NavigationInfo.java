package internal;

/** The navigation a recorded screen visit (internal.NavigationRecord) went through. */
public class NavigationInfo {
}

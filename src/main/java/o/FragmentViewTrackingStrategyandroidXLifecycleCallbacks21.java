/*
 * Empty class with no members, state or behaviour.
 */
package o;

public class FragmentViewTrackingStrategyandroidXLifecycleCallbacks21 {
}

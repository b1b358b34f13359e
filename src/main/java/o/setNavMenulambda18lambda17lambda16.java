/*
 * An empty public class with no fields or methods.
 */
package o;

public class setNavMenulambda18lambda17lambda16 {
}

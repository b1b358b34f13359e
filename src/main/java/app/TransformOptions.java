/*
 * A public, non-final class with no members beyond its implicit constructor.
 */
package app;

public class TransformOptions {
}

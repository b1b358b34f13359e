/*
 * A public class with no members, usable only as a type or a base class.
 */
package o;

public class ValueReader {
}

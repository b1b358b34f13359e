/*
 * Declares no fields or methods; it can be instantiated or extended as is.
 */
package o;

public class NameList {
}

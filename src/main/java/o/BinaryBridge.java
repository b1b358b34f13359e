/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package o;

public interface BinaryBridge {
}

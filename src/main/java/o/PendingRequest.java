/*
 * A subclass of BaseRequest that adds no members of its own.
 */
package o;

public class PendingRequest extends BaseRequest {
}

package o;

/** The base of the requests (PendingRequest). */
public class BaseRequest {
}

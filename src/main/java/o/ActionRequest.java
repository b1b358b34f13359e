package o;

/** A request to execute an action, handed to an ActionHandler. */
public interface ActionRequest {
}

/*
 * Declares one callback that takes an ActionRequest and reports a boolean result.
 */
package o;

public interface ActionHandler {
    boolean onExecuteAction(ActionRequest actionRequest);
}

package o;

import androidx.annotation.NonNull;

/**
 * Runs DocumentAction instances, with or without ActionOptions, and manages DocumentActionListener
 * registrations. All parameters are non-null.
 */
public interface DocumentActionExecutor {

  /**
   * Executes the given action.
   * @param action The action to execute.
   */
  void executeAction(@NonNull BaseAction action);

  /**
   * Executes the given action with the given options.
   * @param action The action to execute.
   * @param actionOptions Options for the action.
   */
  void executeAction(@NonNull BaseAction action, @NonNull ActionOptions actionOptions);

  /**
   * Adds a {@link DocumentActionListener}.
   */
  void addDocumentActionListener(@NonNull DocumentActionListener listener);

  /**
   * Removes a previously added {@link DocumentActionListener}.
   */
  void removeDocumentActionListener(@NonNull DocumentActionListener listener);
}

/*
 * Builds a Compose State holding the TaskResult for a TaskRequest.
 */
package o;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface TaskFactory {
    State<TaskResult> create(boolean z, TaskRequest request, Composer composer, int i);
}

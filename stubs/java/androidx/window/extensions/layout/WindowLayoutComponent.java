// Stand-in for the window extensions (androidx.window.extensions.layout), which no registry serves:
// the device's window-layout service, which reports folds and hinges to each activity's listener.
package androidx.window.extensions.layout;

import android.app.Activity;
import java.util.function.Consumer;

public interface WindowLayoutComponent {
  void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

  void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}

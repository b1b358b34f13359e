// Stand-in for the window extensions (androidx.window.extensions.layout), which no registry serves:
// the display features (folds, hinges) of one window.
package androidx.window.extensions.layout;

import java.util.List;

public class WindowLayoutInfo {
  private final List<Object> displayFeatures;

  public WindowLayoutInfo(List<Object> displayFeatures) {
    this.displayFeatures = displayFeatures;
  }

  public List<Object> getDisplayFeatures() {
    return displayFeatures;
  }
}

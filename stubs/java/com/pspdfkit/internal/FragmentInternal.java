// Stand-in for the PDF SDK, which no registry serves; a PDF fragment's internals: its view coordinator.
package com.pspdfkit.internal;

public class FragmentInternal {
  private final ViewCoordinator viewCoordinator = new ViewCoordinator();

  public ViewCoordinator getViewCoordinator() {
    return viewCoordinator;
  }
}

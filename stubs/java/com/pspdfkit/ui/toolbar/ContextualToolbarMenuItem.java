// Stand-in for the PDF SDK, which no registry serves; one item of a contextual toolbar: its id, icon,
// title, colours and whether it sits at the start or the end of the toolbar.
package com.pspdfkit.ui.toolbar;

public class ContextualToolbarMenuItem {
  public enum Position {
    START,
    END
  }
}

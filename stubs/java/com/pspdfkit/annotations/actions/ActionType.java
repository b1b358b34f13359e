// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations.actions;

public enum ActionType {
  GOTO,
  URI,
  RESET_FORM,
  JAVASCRIPT
}

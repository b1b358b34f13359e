// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.forms;

public enum FormType {
  TEXT,
  LISTBOX,
  SIGNATURE
}

// Stand-in for the PDF SDK, which no registry serves; what sharing a document does.
package com.pspdfkit.document.sharing;

public enum ShareAction {
  VIEW,
  SEND
}

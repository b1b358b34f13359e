// Stand-in for the PDF SDK, which no registry serves; whether an item goes under or over the page
// content.
package com.pspdfkit.document.processor;

public enum PageZOrder {
  BACKGROUND,
  FOREGROUND
}

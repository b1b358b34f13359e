// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.listeners.scrolling;

public enum ScrollState {
  IDLE,
  DRAGGED,
  SETTLING
}

// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations.note;

public enum AuthorState {
  NONE,
  ACCEPTED,
  REJECTED,
  CANCELLED,
  COMPLETED
}

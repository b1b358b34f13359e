// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations;

public enum AnnotationType {
  NOTE,
  HIGHLIGHT,
  STRIKEOUT,
  UNDERLINE,
  SQUIGGLY,
  FREETEXT,
  INK,
  SQUARE,
  CIRCLE,
  LINE,
  POLYGON,
  POLYLINE,
  STAMP,
  FILE,
  SOUND,
  LINK,
  WIDGET,
  SCREEN
}

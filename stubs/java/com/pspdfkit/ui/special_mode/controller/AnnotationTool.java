// Stand-in for the PDF SDK, which no registry serves; the tools of the annotation creation mode: none,
// the eraser, and one per annotation type that can be drawn.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationTool {
  NONE,
  ERASER,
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
  SOUND;

  /** The tool that creates annotations of a type (NONE for a type no tool creates). */
  public static AnnotationTool effectTypeIsVoIP(AnnotationType type) {
    for (AnnotationTool tool : values()) {
      if (tool.name().equals(type.name())) {
        return tool;
      }
    }
    return NONE;
  }
}

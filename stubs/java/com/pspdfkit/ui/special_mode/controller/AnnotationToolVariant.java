// Stand-in for the PDF SDK, which no registry serves; a variant of an annotation tool (the same tool
// in another preset, such as the ink pen and the ink highlighter, or a line and an arrow). Two
// variants are equal when they name the same preset. native_onBookmarkMouseUpEvent() is the default
// variant.
package com.pspdfkit.ui.special_mode.controller;

public final class AnnotationToolVariant {
  public enum Preset {
    DEFAULT,
    HIGHLIGHTER,
    ARROW
  }

  private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant(Preset.DEFAULT);

  private final Preset preset;

  private AnnotationToolVariant(Preset preset) {
    this.preset = preset;
  }

  /** The default variant of every tool. */
  public static AnnotationToolVariant native_onBookmarkMouseUpEvent() {
    return DEFAULT;
  }

  public static AnnotationToolVariant fromPreset(Preset preset) {
    return preset == Preset.DEFAULT ? DEFAULT : new AnnotationToolVariant(preset);
  }

  public Preset getPreset() {
    return preset;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AnnotationToolVariant && ((AnnotationToolVariant) other).preset == preset;
  }

  @Override
  public int hashCode() {
    return preset.hashCode();
  }

  @Override
  public String toString() {
    return "AnnotationToolVariant(" + preset + ")";
  }
}

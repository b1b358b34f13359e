// Stand-in for the PDF SDK, which no registry serves; the annotation creation toolbar's built-in tool
// items, one per tool (and variant) of the stand-in's AnnotationTool. Each names its item id
// (native_onBookmarkMouseUpEvent), the icon attribute in pspdf__AnnotationCreationToolbarIcons
// (onScreenBlur) and its default icon (effectTypeIsVoIP), its title (OverwritingInputMerger), its
// tool (findIgnoreUnknownProperties) and variant (BuiltInFictitiousFunctionClassFactory), and whether
// its icon previews the tool's colour and thickness (toViewConnectivity).
package com.pspdfkit.ui.toolbar;

import com.pspdfkit.R;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant.Preset;

public enum AnnotationCreationToolMenuItem {
  HIGHLIGHT(R.id.pspdf__annotation_creation_toolbar_item_highlight, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__highlightIcon, R.drawable.pspdf__ic_annotation_highlight, R.string.pspdf__annotation_type_highlight, AnnotationTool.HIGHLIGHT, Preset.DEFAULT, true),
  UNDERLINE(R.id.pspdf__annotation_creation_toolbar_item_underline, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__underlineIcon, R.drawable.pspdf__ic_annotation_underline, R.string.pspdf__annotation_type_underline, AnnotationTool.UNDERLINE, Preset.DEFAULT, true),
  STRIKEOUT(R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__strikeoutIcon, R.drawable.pspdf__ic_annotation_strikeout, R.string.pspdf__annotation_type_strikeout, AnnotationTool.STRIKEOUT, Preset.DEFAULT, true),
  SQUIGGLY(R.id.pspdf__annotation_creation_toolbar_item_squiggly, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__squigglyIcon, R.drawable.pspdf__ic_annotation_squiggly, R.string.pspdf__annotation_type_squiggly, AnnotationTool.SQUIGGLY, Preset.DEFAULT, true),
  NOTE(R.id.pspdf__annotation_creation_toolbar_item_note, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__noteIcon, R.drawable.pspdf__ic_annotation_note, R.string.pspdf__annotation_type_note, AnnotationTool.NOTE, Preset.DEFAULT, false),
  FREETEXT(R.id.pspdf__annotation_creation_toolbar_item_freetext, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__freeTextIcon, R.drawable.pspdf__ic_annotation_freetext, R.string.pspdf__annotation_type_freetext, AnnotationTool.FREETEXT, Preset.DEFAULT, true),
  INK_PEN(R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__inkPenIcon, R.drawable.pspdf__ic_annotation_ink_pen, R.string.pspdf__annotation_type_ink_pen, AnnotationTool.INK, Preset.DEFAULT, true),
  INK_HIGHLIGHTER(R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__inkHighlighterIcon, R.drawable.pspdf__ic_annotation_ink_highlighter, R.string.pspdf__annotation_type_ink_highlighter, AnnotationTool.INK, Preset.HIGHLIGHTER, true),
  ERASER(R.id.pspdf__annotation_creation_toolbar_item_eraser, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__eraserIcon, R.drawable.pspdf__ic_annotation_eraser, R.string.pspdf__annotation_type_eraser, AnnotationTool.ERASER, Preset.DEFAULT, false),
  LINE(R.id.pspdf__annotation_creation_toolbar_item_line, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__lineIcon, R.drawable.pspdf__ic_annotation_line, R.string.pspdf__annotation_type_line, AnnotationTool.LINE, Preset.DEFAULT, true),
  LINE_ARROW(R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__lineArrowIcon, R.drawable.pspdf__ic_annotation_line_arrow, R.string.pspdf__annotation_type_line_arrow, AnnotationTool.LINE, Preset.ARROW, true),
  SQUARE(R.id.pspdf__annotation_creation_toolbar_item_square, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__squareIcon, R.drawable.pspdf__ic_annotation_square, R.string.pspdf__annotation_type_square, AnnotationTool.SQUARE, Preset.DEFAULT, true),
  CIRCLE(R.id.pspdf__annotation_creation_toolbar_item_circle, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__circleIcon, R.drawable.pspdf__ic_annotation_circle, R.string.pspdf__annotation_type_circle, AnnotationTool.CIRCLE, Preset.DEFAULT, true),
  POLYGON(R.id.pspdf__annotation_creation_toolbar_item_polygon, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__polygonIcon, R.drawable.pspdf__ic_annotation_polygon, R.string.pspdf__annotation_type_polygon, AnnotationTool.POLYGON, Preset.DEFAULT, true),
  POLYLINE(R.id.pspdf__annotation_creation_toolbar_item_polyline, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__polylineIcon, R.drawable.pspdf__ic_annotation_polyline, R.string.pspdf__annotation_type_polyline, AnnotationTool.POLYLINE, Preset.DEFAULT, true),
  STAMP(R.id.pspdf__annotation_creation_toolbar_item_stamp, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__stampIcon, R.drawable.pspdf__ic_annotation_stamp, R.string.pspdf__annotation_type_stamp, AnnotationTool.STAMP, Preset.DEFAULT, false),
  SOUND(R.id.pspdf__annotation_creation_toolbar_item_sound, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__soundIcon, R.drawable.pspdf__ic_annotation_sound, R.string.pspdf__annotation_type_sound, AnnotationTool.SOUND, Preset.DEFAULT, false);

  /** The item's id. */
  public final int native_onBookmarkMouseUpEvent;
  /** The index of its icon attribute in R.styleable.pspdf__AnnotationCreationToolbarIcons. */
  public final int onScreenBlur;
  /** Its default icon. */
  public final int effectTypeIsVoIP;
  /** Its title. */
  public final int OverwritingInputMerger;
  /** The tool it picks. */
  public final AnnotationTool findIgnoreUnknownProperties;
  /** The tool's variant. */
  public final AnnotationToolVariant BuiltInFictitiousFunctionClassFactory;
  /** Whether its icon previews the tool's colour and thickness. */
  public final boolean toViewConnectivity;

  AnnotationCreationToolMenuItem(int id, int iconAttr, int defaultIcon, int title, AnnotationTool tool, Preset variant, boolean stylePreview) {
    this.native_onBookmarkMouseUpEvent = id;
    this.onScreenBlur = iconAttr;
    this.effectTypeIsVoIP = defaultIcon;
    this.OverwritingInputMerger = title;
    this.findIgnoreUnknownProperties = tool;
    this.BuiltInFictitiousFunctionClassFactory = AnnotationToolVariant.fromPreset(variant);
    this.toViewConnectivity = stylePreview;
  }
}

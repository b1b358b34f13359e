/*
 * Builds six fixed layouts of annotation creation toolbar entries once, in the static initializer,
 * when the class is first loaded, and exposes them as public lists. Each entry is a MenuGroupId
 * made either from a group id with an array of item ids or from a single item id. The layouts run
 * from coarse to fine: the fewer entries a list has, the more items are folded into shared groups,
 * and each larger list splits further items out as entries of their own until every item stands
 * alone. The lists are mutable ArrayLists shared by every caller, so a change made through one
 * reference is seen everywhere.
 */
package o;

import com.pspdfkit.R;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationToolbarGroups {

	/**
	 * Four entries: markup, drawing, picker and undo/redo, with the markup group also absorbing
	 * the writing and media items.
	 */
	public static final List<internal.MenuGroupId> FIELDS_4 = new ArrayList<>(4);
	/**
	 * Five entries; differs from FIELDS_4 by moving the writing and media items out of markup into
	 * a writing group.
	 */
	public static final List<internal.MenuGroupId> FIELDS_5 = new ArrayList<>(5);
	/**
	 * Six entries; the media items leave the writing group for a multimedia group of their own.
	 */
	public static final List<internal.MenuGroupId> FIELDS_6 = new ArrayList<>(6);
	/**
	 * Eight entries; eraser, undo and redo each become a standalone entry instead of sitting in a
	 * group.
	 */
	public static final List<internal.MenuGroupId> FIELDS_8 = new ArrayList<>(8);
	/**
	 * Ten entries; note, free text and signature become standalone, and the free text callout
	 * moves into the markup group.
	 */
	public static final List<internal.MenuGroupId> FIELDS_10 = new ArrayList<>(10);
	/**
	 * Holds 26 single-item entries, one per toolbar item; the argument of 20 is only the initial
	 * capacity, so the list grows as the static block adds past it.
	 */
	public static final List<internal.MenuGroupId> FIELDS_20 = new ArrayList<>(20);

	static {
		// Markup group at its widest, fourteen ids in all: the five text-markup items, then note,
		// comment marker, free text, callout, signature and the four media items; here note comes
		// before the comment marker, the reverse of the later layouts.
		FIELDS_4.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_highlight,
				R.id.pspdf__annotation_creation_toolbar_item_squiggly,
				R.id.pspdf__annotation_creation_toolbar_item_strikeout,
				R.id.pspdf__annotation_creation_toolbar_item_underline,
				R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_note,
				R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
				R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
				R.id.pspdf__annotation_creation_toolbar_item_signature,
				R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera,
				R.id.pspdf__annotation_creation_toolbar_item_sound}));
		// Ten drawing ids; the eraser is the last member here and stays in this group through
		// FIELDS_6.
		FIELDS_4.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
				R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
				R.id.pspdf__annotation_creation_toolbar_item_line,
				R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
				R.id.pspdf__annotation_creation_toolbar_item_square,
				R.id.pspdf__annotation_creation_toolbar_item_circle,
				R.id.pspdf__annotation_creation_toolbar_item_polygon,
				R.id.pspdf__annotation_creation_toolbar_item_polyline,
				R.id.pspdf__annotation_creation_toolbar_item_eraser}));
		// The picker uses the single-id constructor, so it carries no item array; every layout
		// keeps it as a standalone entry.
		FIELDS_4.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		// Undo and redo share one group id in the three smallest layouts only.
		FIELDS_4.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

		// From this layout on, markup keeps just highlight, squiggly, strikeout, underline and
		// redaction, until FIELDS_10 adds the callout.
		FIELDS_5.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_highlight,
				R.id.pspdf__annotation_creation_toolbar_item_squiggly,
				R.id.pspdf__annotation_creation_toolbar_item_strikeout,
				R.id.pspdf__annotation_creation_toolbar_item_underline,
				R.id.pspdf__annotation_creation_toolbar_item_redaction}));
		// Writing group with nine ids: comment marker, note, free text, callout, signature and the
		// image, stamp, camera and sound items that FIELDS_6 later splits off.
		FIELDS_5.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
				R.id.pspdf__annotation_creation_toolbar_item_note,
				R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
				R.id.pspdf__annotation_creation_toolbar_item_signature, R.id.pspdf__annotation_creation_toolbar_item_image,
				R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera,
				R.id.pspdf__annotation_creation_toolbar_item_sound}));
		// Same ten drawing ids, in the same order, as in FIELDS_4.
		FIELDS_5.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
				R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
				R.id.pspdf__annotation_creation_toolbar_item_line,
				R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
				R.id.pspdf__annotation_creation_toolbar_item_square,
				R.id.pspdf__annotation_creation_toolbar_item_circle,
				R.id.pspdf__annotation_creation_toolbar_item_polygon,
				R.id.pspdf__annotation_creation_toolbar_item_polyline,
				R.id.pspdf__annotation_creation_toolbar_item_eraser}));
		// Picker and undo/redo close the list exactly as in FIELDS_4.
		FIELDS_5.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		FIELDS_5.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

		// Markup matches FIELDS_5; the entry this layout adds is the multimedia group further
		// down.
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_highlight,
				R.id.pspdf__annotation_creation_toolbar_item_squiggly,
				R.id.pspdf__annotation_creation_toolbar_item_strikeout,
				R.id.pspdf__annotation_creation_toolbar_item_underline,
				R.id.pspdf__annotation_creation_toolbar_item_redaction}));
		// Writing shrinks to five ids because the four media items move to the multimedia group
		// below.
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
				R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_freetext,
				R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature}));
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
				R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
				R.id.pspdf__annotation_creation_toolbar_item_line,
				R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
				R.id.pspdf__annotation_creation_toolbar_item_square,
				R.id.pspdf__annotation_creation_toolbar_item_circle,
				R.id.pspdf__annotation_creation_toolbar_item_polygon,
				R.id.pspdf__annotation_creation_toolbar_item_polyline,
				R.id.pspdf__annotation_creation_toolbar_item_eraser}));
		// The four media items as their own group; the same group appears unchanged in FIELDS_8
		// and FIELDS_10.
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
				R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		FIELDS_6.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

		// The first four entries repeat FIELDS_6 except that the drawing group loses the eraser;
		// the remaining four entries are all single ids.
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_highlight,
				R.id.pspdf__annotation_creation_toolbar_item_squiggly,
				R.id.pspdf__annotation_creation_toolbar_item_strikeout,
				R.id.pspdf__annotation_creation_toolbar_item_underline,
				R.id.pspdf__annotation_creation_toolbar_item_redaction}));
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
				R.id.pspdf__annotation_creation_toolbar_item_note,
				R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
				R.id.pspdf__annotation_creation_toolbar_item_signature}));
		// Nine drawing ids ending at polyline, since the eraser now has its own entry below.
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
				R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
				R.id.pspdf__annotation_creation_toolbar_item_line,
				R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
				R.id.pspdf__annotation_creation_toolbar_item_square,
				R.id.pspdf__annotation_creation_toolbar_item_circle,
				R.id.pspdf__annotation_creation_toolbar_item_polygon,
				R.id.pspdf__annotation_creation_toolbar_item_polyline}));
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
				R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
		// From here on eraser, picker, undo and redo are each placed as separate single-id entries
		// at the end of the list.
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_eraser));
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		// Undo and redo are split into two entries in place of the single undo/redo group.
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_undo));
		FIELDS_8.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_redo));

		// Markup gains the free text callout as a sixth id, while free text itself becomes a
		// standalone entry below.
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_highlight,
				R.id.pspdf__annotation_creation_toolbar_item_squiggly,
				R.id.pspdf__annotation_creation_toolbar_item_strikeout,
				R.id.pspdf__annotation_creation_toolbar_item_underline,
				R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout}));
		// Note, free text and signature follow as three single-id entries; this layout has no
		// writing group, and the comment marker id is not included in any entry.
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_note));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_freetext));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_signature));
		// Same nine drawing ids as FIELDS_8.
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
				R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
				R.id.pspdf__annotation_creation_toolbar_item_line,
				R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
				R.id.pspdf__annotation_creation_toolbar_item_square,
				R.id.pspdf__annotation_creation_toolbar_item_circle,
				R.id.pspdf__annotation_creation_toolbar_item_polygon,
				R.id.pspdf__annotation_creation_toolbar_item_polyline}));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[]{
				R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
				R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_eraser));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_undo));
		FIELDS_10.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_redo));

		// Every item gets its own entry in markup, writing, drawing and media order, followed by
		// eraser, picker, undo and redo; no group ids appear, and the comment marker is again
		// absent.
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_highlight));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_squiggly));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_strikeout));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_underline));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_redaction));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_note));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_freetext));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_freetext_callout));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_signature));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_ink_pen));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_magic_ink));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_line));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_line_arrow));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_square));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_circle));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_polygon));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_polyline));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_image));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_stamp));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_camera));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_sound));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_eraser));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_picker));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_undo));
		FIELDS_20.add(new internal.MenuGroupId(R.id.pspdf__annotation_creation_toolbar_item_redo));
	}
}

/*
 * Maps each block kind to its string key, integer view type, plain and elevated layout resources,
 * view holder class and whether it is elevated by default. Incoming content is resolved with
 * fromTypeString, adapter view types are turned back into constants with fromViewType, and
 * createBlockViewHolder inflates the chosen layout and builds the holder by reflection. Both
 * lookups scan values() in declaration order and fall back to UNKNOWN, so declaration order
 * decides which constant wins when a key or view type repeats.
 */
package com.prirero.android.models.block;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirero.android.R;
import com.prirero.android.cardblock.CardBlockCreator;
import com.prirero.android.models.block.common.AttachmentBlockCreator;
import com.prirero.android.models.block.common.HintEditTextBlockCreator;
import com.prirero.android.models.block.common.ListHeaderBlockCreator;
import com.prirero.android.models.block.common.SeparatorBlockCreator;
import com.prirero.android.models.block.common.ToggleBlockCreator;
import com.prirero.android.models.block.common.select.SelectBlockCreator;
import com.prirero.android.modules.feed.CommentBlockCreator;
import com.prirero.android.modules.feed.InlineBlockCreator;
import com.prirero.android.modules.feed.TopicBlockCreator;
import com.prirero.android.modules.meeting.MeetingBlockCreator;

import common.ErrorReporter;

public enum BlockType {

	/**
	 * Arguments are key, plain layout, elevated layout, view type, holder class and default
	 * elevation; constants given the same layout twice look the same whether elevated or not.
	 */
	TEXT(Constants.BLOCK_TEXT, R.layout.block_text, R.layout.block_text_elevated, 1, TextBlockCreator.TextBlockViewHolder.class, true),
	IMAGE(Constants.BLOCK_IMAGE, R.layout.block_image, R.layout.block_image_elevated, 2, ImageBlockCreator.ImageBlockViewHolder.class, true),
	/**
	 * BANNER_IMAGE and SLIDER share the slider holder class but inflate different layouts, so that
	 * holder must find its views in both.
	 */
	BANNER_IMAGE(Constants.BLOCK_BANNER, R.layout.block_banner, R.layout.block_banner, 3, SliderBlockCreator.SliderBlockViewHolder.class, false),
	LIST(Constants.BLOCK_LIST, R.layout.block_list, R.layout.block_list_elevated, 4, ListBlockCreator.ListBlockViewHolder.class, true),
	LIST_ROW(Constants.BLOCK_LIST_ROW, R.layout.block_list_row, R.layout.block_list_row_elevated, 5, ListRowBlockCreator.ListRowBlockViewHolder.class, false),
	SLIDER(Constants.BLOCK_SLIDER, R.layout.block_slider, R.layout.block_slider_elevated, 6, SliderBlockCreator.SliderBlockViewHolder.class, true),
	FEED_TOPIC(Constants.BLOCK_FEED_TOPIC, R.layout.block_feed_topic, R.layout.block_feed_topic_elevated, 7, TopicBlockCreator.FeedTopicViewHolder.class, true),
	FEED_COMMENT(Constants.BLOCK_FEED_COMMENT, R.layout.block_feed_comment, R.layout.block_feed_comment_elevated, 8, CommentBlockCreator.FeedCommentViewHolder.class, true),
	EDIT_TEXT(Constants.BLOCK_COMMON_EDIT_TEXT, R.layout.block_hint_edit_text, R.layout.block_hint_edit_text_elevated, 9, HintEditTextBlockCreator.HintEditTextViewHolder.class, false),
	TOGGLE(Constants.BLOCK_TOGGLE, R.layout.block_toggle, R.layout.block_toggle_elevated, 10, ToggleBlockCreator.ToggleViewHolder.class, false),
	ATTACHMENT(Constants.BLOCK_COMMON_ATTACH_IMAGE_PREVIEW, R.layout.block_attachment, R.layout.block_attachment_elevated, 11, AttachmentBlockCreator.AttachmentViewHolder.class, true),
	FEED_INLINE(Constants.BLOCK_FEED_INLINE, R.layout.block_feed_inline, R.layout.block_feed_inline, 12, InlineBlockCreator.InlineBlockViewHolder.class, false),
	EMPTY_STATE(Constants.BLOCK_EMPTY_STATE, R.layout.block_empty_state, R.layout.block_empty_state, 13, EmptyStateBlockCreator.EmptyStateBLockViewHolder.class, false),
	LIST_HEADER(Constants.BLOCK_LIST_HEADER, R.layout.block_list_header, R.layout.block_list_header, 14, ListHeaderBlockCreator.ListHeaderBlockViewHolder.class, false),
	SEPARATOR(Constants.BLOCK_SEPARATOR, R.layout.block_separator, R.layout.block_separator, 15, SeparatorBlockCreator.SeparatorBlockViewHolder.class, false),
	CARD(Constants.BLOCK_CARD, R.layout.block_card, R.layout.block_card_elevated, 16, CardBlockCreator.CardBlockViewHolder.class, false),
	MEETING(Constants.BLOCK_MEETING, R.layout.block_meeting, R.layout.block_meeting, 17, MeetingBlockCreator.MeetingViewHolder.class, false),
	SELECT(Constants.BLOCK_COMMON_EDIT_SELECT, R.layout.block_select, R.layout.block_select, 18, SelectBlockCreator.SelectBlockViewHolder.class, false),
	/**
	 * UNKNOWN and CONFIG both use view type 0 and the text layouts; because UNKNOWN is declared
	 * first, fromViewType(0) returns UNKNOWN and never CONFIG.
	 */
	UNKNOWN("", R.layout.block_text, R.layout.block_text_elevated, 0, TextBlockCreator.TextBlockViewHolder.class, false),
	CONFIG(Constants.BLOCK_LIST_CONFIG, R.layout.block_text, R.layout.block_text_elevated, 0, TextBlockCreator.TextBlockViewHolder.class, false);




	public static final int ELEVATION_MAGIC_NUMBER = 1000;
	//elevated card theme key
	public static final String ELEVATION_THEME_KEY = "card";
	private final String typeString;
	private final int blockLayout;
	private final int elevatedBlockLayout;
	private final int viewType;
	/**
	 * The class must have a public constructor taking a single ViewGroup, because
	 * createBlockViewHolder looks it up with getConstructor.
	 */
	private final Class<? extends BlockCreator.BlockViewHolder> viewHolderClass;
	private final boolean defaultElevation;

	BlockType(final String typeString, final int blockLayout, final int elevatedBlockLayout, final int viewType,
			  final Class<? extends BlockCreator.BlockViewHolder> viewHolderClass, final boolean defaultElevation) {
		this.typeString = typeString;
		this.blockLayout = blockLayout;
		this.elevatedBlockLayout = elevatedBlockLayout;
		this.viewType = viewType;
		this.viewHolderClass = viewHolderClass;
		this.defaultElevation = defaultElevation;
	}

	/**
	 * Exact, case-sensitive match: "block-list-config" gives CONFIG, while "block_list_config"
	 * gives UNKNOWN. A null argument matches nothing, since String.equals(null) is false, and also
	 * yields UNKNOWN.
	 */
	public static BlockType fromTypeString(final String typeString) {

		for (final BlockType type : values()) {
			if (type.typeString.equals(typeString)) {
				return type;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Reverses getViewType for the adapter; an unmatched value such as 99 yields UNKNOWN, which
	 * inflates the text layout.
	 */
	public static BlockType fromViewType(final int viewType) {
		for (final BlockType type : values()) {
			if (type.viewType == viewType) {
				return type;
			}

		}
		return UNKNOWN;
	}

	public final String getTypeString() {
		return typeString;
	}

	public final int getViewType() {
		return viewType;
	}

	public final boolean isDefaultElevation() {
		return defaultElevation;
	}

	/**
	 * Inflates the elevated or plain layout and passes its root to the holder's (ViewGroup)
	 * constructor.
	 */
	public final BlockCreator.BlockViewHolder createBlockViewHolder(ViewGroup parent, boolean elevate) {

		int layoutVal;

		if(elevate){
			layoutVal = elevatedBlockLayout;
		}else{
			layoutVal = blockLayout;
		}


		// attachToRoot is false so the parent only supplies layout params and the adapter attaches
		// the view itself. The cast sits outside the try, so a layout whose root is not a
		// ViewGroup throws instead of returning null.
		ViewGroup baseView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(layoutVal, parent, false);

		final Object[] args = {baseView};

		// Any reflection failure, such as a missing public (ViewGroup) constructor or one that
		// throws, is reported and ends in a null return, so callers must handle a null holder.
		try {
			final java.lang.reflect.Constructor<? extends BlockCreator.BlockViewHolder> constructor = viewHolderClass.getConstructor(ViewGroup.class);
			return constructor.newInstance(args);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}

		return null;
	}

	/**
	 * Keys compared against typeString; each must be distinct, or fromTypeString can never reach
	 * the later constant with the same key.
	 */
	public static class Constants {

		static final String BLOCK_TEXT = "block_text";
		static final String BLOCK_IMAGE = "block_image";
		static final String BLOCK_BANNER = "block_banner";
		static final String BLOCK_LIST = "block_list";
		static final String BLOCK_LIST_ROW = "block_list_row";
		static final String BLOCK_LIST_HEADER = "block_list_header";
		static final String BLOCK_SLIDER = "block_slider";
		static final String BLOCK_FEED_TOPIC = "block_feed_topic";
		static final String BLOCK_FEED_COMMENT = "block_feed_comment";
		static final String BLOCK_FEED_INLINE = "block_feed_reply";
		static final String BLOCK_TOGGLE = "block_toggle";
		static final String BLOCK_COMMON_EDIT_TEXT = "block_common_edit_text";
		static final String BLOCK_EMPTY_STATE = "block_empty_state";
		static final String BLOCK_SEPARATOR = "block_separator";
		static final String BLOCK_COMMON_ATTACH_IMAGE_PREVIEW = "block_common_attach_image_preview";
		static final String BLOCK_CARD = "block_card";
		static final String BLOCK_MEETING = "block_meeting";
		static final String BLOCK_COMMON_EDIT_SELECT = "block_common_edit_select";
		static final String BLOCK_LIST_CONFIG = "block-list-config";
	}
}

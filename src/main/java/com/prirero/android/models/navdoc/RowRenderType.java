/*
 * Maps each row type string that navigation documents use to a layout resource, an inflater class
 * and a row info calculator class. fromString resolves a string to a constant. getInflater and
 * getRowInfoCalculator then create new instances of those classes by reflection and bind them to
 * the calling RenderableNavDoc. Constants built with a cell layout can switch their current
 * resource between the row and cell layouts. That resource is a mutable field on the enum
 * constant, so every caller shares it.
 */
package com.prirero.android.models.navdoc;

import com.prirero.android.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.adapters.recyclerviews.ConversationRowInfoCalculator;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.BaseRowInflater;
import common.Logger;

import o.BannerInflater;
import o.DefaultInflater;
import o.DefaultRowInfoCalculator;
import o.EmptyInflater;
import o.GenericInflater;
import o.MessageInflater;
import o.MessageRowInfoCalculator;
import o.PersonInflater;
import o.PersonRowInfoCalculator;
import o.ProfileInflater;
import o.RowInfoCalculator;
import o.Session2Inflater;
import o.Session2RowInfoCalculator;
import o.SessionInflater;
import o.SessionRowInfoCalculator;
import o.SpotManItemInflater;
import o.SpotManSectionHeaderInflater;
import o.SponsorInflater;
import o.SponsorRowInfoCalculator;
import o.SyncInflater;
import o.TextApiInflater;
import o.TextApiRowInfoCalculator;

/**
 * fromString matches constants in declaration order. PersonRowNav and PersonRow have the same
 * layouts and classes and differ only in their string. ConversationRow and Null have no inflater
 * class, so they get DefaultInflater.
 */
public enum RowRenderType implements Serializable {
    BannerRow       ("bannerrow_nav",        R.layout.row_banner,             BannerInflater.class,         DefaultRowInfoCalculator.class),
    ConversationMessageRow ("conversationmessage_row", R.layout.row_message,  R.layout.cell_message, MessageInflater.class, MessageRowInfoCalculator.class),
    EmptyRow        ("emptyrow_nav",         R.layout.row_empty,              EmptyInflater.class,          DefaultRowInfoCalculator.class),
    ImageTextDoubleRow("imgtxtdblrow_nav",   R.layout.row_img_double_text,    GenericInflater.class,        DefaultRowInfoCalculator.class),
    ImageTextRow    ("imgtxtrow_nav",        R.layout.row_img_text,           GenericInflater.class,        DefaultRowInfoCalculator.class),
    FullImageRow    ("fullimgrow_nav",       R.layout.row_image_full,         GenericInflater.class,        DefaultRowInfoCalculator.class),
    HeadingRow      ("headingrow_nav",       R.layout.row_heading,            GenericInflater.class,        DefaultRowInfoCalculator.class),
    PersonRowNav    ("personrow_nav",        R.layout.row_person, R.layout.cell_person, PersonInflater.class, PersonRowInfoCalculator.class),
    PersonRow       ("person_row",           R.layout.row_person, R.layout.cell_person, PersonInflater.class, PersonRowInfoCalculator.class),
    SponsorRow      ("sponsor_row",          R.layout.row_person, R.layout.cell_sponsor, SponsorInflater.class, SponsorRowInfoCalculator.class),
    /**
     * Deprecated constants stay in values(), so documents that still name them resolve to them.
     */
    @Deprecated
    RegularSessionRow ("regularsessionrow_nav", R.layout.row_session_regular,   SessionInflater.class,       SessionRowInfoCalculator.class),
    RegularSession2Row ("regularsession2row_nav",R.layout.row_session_regular2, Session2Inflater.class,      Session2RowInfoCalculator.class),
    MailMessageRow  ("mailmessagerow_nav",   R.layout.row_mail_message,       MessageInflater.class,        MessageRowInfoCalculator.class),
    @Deprecated
    MasterSessionRow ("mastersessionrow_nav", R.layout.row_session_master,      SessionInflater.class,       SessionRowInfoCalculator.class),
    MasterSession2Row ("mastersession2row_nav", R.layout.row_session_master2,   Session2Inflater.class,      Session2RowInfoCalculator.class),
    SpotManProfileRow("profilerow_nav",      R.layout.row_spotman_profile,    ProfileInflater.class,        DefaultRowInfoCalculator.class),
    SpotManNewProfileRow("profile_new_row_nav",R.layout.row_spotman_new_profile,    ProfileInflater.class,        DefaultRowInfoCalculator.class),
    SpotManHeaderRow("spotmanheaderrow_nav", R.layout.row_spotman_header,     GenericInflater.class,        DefaultRowInfoCalculator.class),
    SpotManItemRow  ("spotmanitemrow_nav",   R.layout.row_spotman_item,       SpotManItemInflater.class,    DefaultRowInfoCalculator.class),
    SpotManSectionHeaderRow ("spotmansectionheaderrow_nav",R.layout.row_spotman_section_header,SpotManSectionHeaderInflater.class,DefaultRowInfoCalculator.class),
    TextRow         ("txtrow_nav",           R.layout.row_text,               GenericInflater.class,        DefaultRowInfoCalculator.class),
    TextRowApi      ("text_row",             R.layout.row_text_api,           TextApiInflater.class,        TextApiRowInfoCalculator.class),
    TextDoubleRow   ("txtdblrow_nav",        R.layout.row_text_double,        GenericInflater.class,        DefaultRowInfoCalculator.class),
    @Deprecated
    TrackSessionRow ("tracksessionrow_nav",  R.layout.row_session_track,      SessionInflater.class,        SessionRowInfoCalculator.class),
    TrackSession2Row ("tracksession2row_nav",R.layout.row_session_track2,     Session2Inflater.class,       Session2RowInfoCalculator.class),
    SyncRow ("syncrow_nav",R.layout.row_sync,     SyncInflater.class,    DefaultRowInfoCalculator.class),
    Row             ("row_nav",              R.layout.row_img_double_text,    GenericInflater.class,        DefaultRowInfoCalculator.class),
    ConversationRow ("conversation_row",     R.layout.row_conversation,       null,                         ConversationRowInfoCalculator.class),
    /**
     * fromString returns Null for a null string. With no layout and no classes, it yields a
     * DefaultInflater and a null calculator.
     */
    Null            ("",                     0,                               null,                         null);

    protected static final String TAG = RowRenderType.class.getSimpleName();

    private final String rowType;
    private final Class<? extends BaseRowInflater> inflaterClass;
    private final Class<? extends RowInfoCalculator> rowInfoCalculator;
    /**
     * resourceId is the layout currently in use, while rowResourceId and cellResourceId are the
     * two it can be switched between. cellResourceId stays 0 for constants built with the
     * four-argument constructor.
     */
    private int resourceId;
    private int rowResourceId;
    private int cellResourceId;

    /**
     * Single-layout constructor: resourceId and rowResourceId get the same layout, and
     * cellResourceId is left at 0.
     */
    RowRenderType(String rowType, int resourceId, Class<? extends BaseRowInflater> inflaterClass, Class<? extends RowInfoCalculator> rowInfoCalculator) {
        this.rowType = rowType;
        this.resourceId = resourceId;
        this.rowResourceId = resourceId;
        this.inflaterClass = inflaterClass;
        this.rowInfoCalculator = rowInfoCalculator;
    }

    RowRenderType(String rowType, int rowResourceId, int cellResourceId, Class<? extends BaseRowInflater> inflaterClass, Class<? extends RowInfoCalculator> rowInfoCalculator) {
        this.rowType = rowType;
        this.resourceId = rowResourceId;
        this.rowResourceId = rowResourceId;
        this.cellResourceId = cellResourceId;
        this.inflaterClass = inflaterClass;
        this.rowInfoCalculator = rowInfoCalculator;
    }

    /**
     * Scans values() in declaration order, ignoring case, and returns the first match. A null
     * string gives Null, while any other unmatched string falls back to TextDoubleRow. For
     * example, "PERSON_ROW" gives PersonRow and "unknown_row" gives TextDoubleRow.
     */
    public static RowRenderType fromString(String text) {
        if (text != null) {
            for (RowRenderType rt : RowRenderType.values()) {
                if (text.equalsIgnoreCase(rt.rowType)) {
                    return rt;
                }
            }
            return TextDoubleRow;
        }
        return Null;
    }

    public final <I extends RowInfo> RowInfoCalculator<I> getRowInfoCalculator(RenderableNavDoc navDoc) {
        // Each call creates a new calculator. init ties it to the document and to this constant,
        // and a null result is returned without initialising.
        final RowInfoCalculator<I> c = getRowInfoCalculatorInner();
        if (c != null) {
            c.init(navDoc, this);
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    public final BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> getInflater(RenderableNavDoc navDoc) {
        // Never null, because getInflaterInner falls back to DefaultInflater, so setRenderType can
        // always be called on the result.
        final BaseRowInflater i = getInflaterInner();
        i.setRenderType(navDoc, this);
        return i;
    }

    private BaseRowInflater getInflaterInner() {
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any failure,
            // including an exception thrown by that constructor, is logged and replaced by
            // DefaultInflater.
            return inflaterClass != null ? inflaterClass.newInstance() : new DefaultInflater();
        } catch (Exception e) {
            Logger.logError(TAG, "No inflater could be intantiated!", e);
            return new DefaultInflater();
        }
    }

    @SuppressWarnings("unchecked")
    private <I extends RowInfo> RowInfoCalculator<I> getRowInfoCalculatorInner() {
        try {
            // Unlike the inflater, there is no default calculator. A missing class or a failed
            // instantiation returns null, which callers of getRowInfoCalculator receive as is.
            return rowInfoCalculator == null ? null : (RowInfoCalculator<I>) rowInfoCalculator.newInstance();
        } catch (Exception e) {
            Logger.logError(TAG, "No row calculator could be instantiated!", e);
            return null;
        }
    }

    public final String getRowType() {
        return rowType;
    }

    public final int getResourceId() {
        return resourceId;
    }

    /**
     * The contrast-mode colours of a row's views, by the theme key of each view (the row inflater
     * themes background, title and subtitle with them).
     */
    public final Map<String, ContrastModeColor> asMap() {
        // Builds a fresh map on each call, with the same three entries for every constant, so
        // callers may change it without affecting others.
        Map<String, ContrastModeColor> colors = new HashMap<>();
        colors.put("background", ContrastModeColor.Background1);
        colors.put("title", ContrastModeColor.Foreground1);
        colors.put("subtitle", ContrastModeColor.Foreground2);
        return colors;
    }

    public final void renderCellLayout() {
        // Changes the shared constant: from now on every getResourceId() caller of this type gets
        // the cell layout until renderRowLayout() is called. For single-layout types that value is
        // 0.
        resourceId = cellResourceId;
    }

    public final void renderRowLayout() {
        resourceId = rowResourceId;
    }

    @Override
    public final String toString() {
        // Returns the JSON row type string, which fromString maps back to this same constant.
        return rowType;
    }

}

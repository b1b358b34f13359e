/*
 * Binds and styles one session row in a list. createHolder looks up the row's child views into a
 * ViewHolder. bindRow fills the tag, start time, track colour and registered check from a
 * SessionRowInfo. applyTheme styles those same views from the themed row JSON. Both bindRow and
 * applyTheme first delegate to BaseSessionRowInflater, which handles the shared views.
 * findViewById returns null when the layout lacks an id, so every bind and theme step checks its
 * view for null before touching it.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import app.BaseRowInflater;
import common.AppLog;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SessionRowInfo;

public final class Protocol extends BaseSessionRowInflater {
    @Override
    public final void bindRow(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        // Both casts assume the holder came from createHolder and the row info is a
        // SessionRowInfo; any other type throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        SessionRowInfo sessionRowInfo = (SessionRowInfo) baseRowInfo;
        super.bindRow(viewHolder, sessionRowInfo);
        String tag = sessionRowInfo.tag;
        String tagColor = sessionRowInfo.tagColor;
        String tagBorderColor = sessionRowInfo.tagBorderColor;
        String tagTextColor = sessionRowInfo.tagTitleColor;
        String trackColor = sessionRowInfo.trackIndicatorColor;
        TextView tagView = viewHolder.tagView;
        JsonNode theme = themedRow();
        if (tagView != null) {
            // A null or empty tag makes the view INVISIBLE rather than GONE, so it still takes up
            // its space in the layout.
            if (!TextUtils.isEmpty(tag)) {
                tagView.setText(tag);
                tagView.setVisibility(View.VISIBLE);
                // The row's own tag, text and border colours are passed along with the theme node
                // so they can style this single tag.
                Themer.styleTag("tag", tagView, theme, tagColor, tagTextColor, tagBorderColor);
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
        }
        String startTime = sessionRowInfo.start;
        TextView startView = viewHolder.startView;
        if (startView != null) {
            if (!TextUtils.isEmpty(startTime)) {
                startView.setText(startTime);
                startView.setVisibility(View.VISIBLE);
            } else {
                startView.setVisibility(View.INVISIBLE);
            }
        }
        ThemeHelper themeHelper = ThemeHelper.getInstance();
        View trackIndicator = viewHolder.trackIndicator;
        if (trackIndicator != null) {
            // The row's track indicator colour takes priority, then the tag colour. An unparseable
            // colour becomes 0, which is fully transparent. If both are empty, the view keeps
            // whatever background it already had.
            if (!TextUtils.isEmpty(trackColor)) {
                trackIndicator.setBackgroundColor(themeHelper.parseColorOrDefault(trackColor, 0));
            } else if (!TextUtils.isEmpty(tagColor)) {
                trackIndicator.setBackgroundColor(themeHelper.parseColorOrDefault(tagColor, 0));
            }
        }
        ImageView checkIcon = viewHolder.checkIcon;
        if (checkIcon != null) {
            // Hidden first so that a row that isn't registered never shows the check.
            // Boolean.parseBoolean gives true only for "true" in any letter case, and false for
            // null or any other text.
            checkIcon.setVisibility(View.GONE);
            try {
                if (Boolean.parseBoolean(sessionRowInfo.registered)) {
                    checkIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception unused) {
                AppLog.error(TAG, "Unable to parse boolean from registered string");
            }
        }
    }

    /**
     * Each view is styled under a fixed theme key: "tag", "datetime", "track_tag" and "title". The
     * separator uses getSeparatorStyle() instead of the theme node.
     */
    @Override
    public final void applyTheme(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.applyTheme(viewHolder, (SessionRowInfo) baseRowInfo);
        JsonNode theme = themedRow();
        TextView tagView = viewHolder.tagView;
        if (tagView != null) {
            Themer.styleTextView("tag", tagView, theme, null);
        }
        TextView startView = viewHolder.startView;
        if (startView != null) {
            Themer.styleTextView("datetime", startView, theme, null);
        }
        View trackIndicator = viewHolder.trackIndicator;
        if (trackIndicator != null) {
            Themer.styleBackground("track_tag", trackIndicator, theme, null);
        }
        ImageView checkIcon = viewHolder.checkIcon;
        if (checkIcon != null) {
            Themer.styleCheckIcon(checkIcon, theme);
        }
        ImageView expanderView = viewHolder.expanderView;
        if (expanderView != null) {
            Themer.styleImageView("title", expanderView, theme);
        }
        View separatorView = viewHolder.separatorView;
        if (separatorView != null) {
            Themer.styleSeparator(separatorView, getSeparatorStyle());
        }
    }

    /**
     * Looks up the title, subtitle, image and badge views for the base class and this class's own
     * extra views. Any id missing from the inflated layout leaves that field null.
     */
    @Override
    public final BaseRowInflater.RowViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(com.prirero.wipo.R.id.title);
        viewHolder.subtitle = (TextView) view.findViewById(com.prirero.wipo.R.id.subtitle);
        viewHolder.image = (ImageView) view.findViewById(com.prirero.wipo.R.id.image);
        viewHolder.badge = (TextView) view.findViewById(com.prirero.wipo.R.id.badge);
        viewHolder.tagView = (TextView) view.findViewById(com.prirero.wipo.R.id.tag);
        viewHolder.startView = (TextView) view.findViewById(com.prirero.wipo.R.id.start);
        viewHolder.trackIndicator = view.findViewById(com.prirero.wipo.R.id.track_indicator);
        viewHolder.checkIcon = (ImageView) view.findViewById(com.prirero.wipo.R.id.image_orange_check);
        viewHolder.expanderView = (ImageView) view.findViewById(com.prirero.wipo.R.id.expander);
        viewHolder.separatorView = view.findViewById(com.prirero.wipo.R.id.separator);
        return viewHolder;
    }

    /**
     * Extra views used by this row type; each may be null, as set by createHolder.
     */
    public static final class ViewHolder extends BaseSessionRowInflater.ViewHolder {
        ImageView checkIcon;
        TextView tagView;
        View trackIndicator;
        TextView startView;
        ImageView expanderView;
        View separatorView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

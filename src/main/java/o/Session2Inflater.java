/*
 * Builds and fills one list row: createHolder looks up each child view by ID, bindData rewrites
 * placeholder entries in the theme document with per-row values and then styles each view, and
 * updateViews sets texts, visibility and relative-layout rules from the row data. Every view field
 * may be null when the layout lacks its ID, so each step checks its view first. bindData edits the
 * JSON returned by getThemeDoc in place before passing it to Themer.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prirero.android.helpers.Themer;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.Session2RowInfo;

import app.BaseRowInflater;
import common.AppLogger;

public final class Session2Inflater extends BaseSessionRowInflater {

  /**
   * Extends the base holder with the extra views of this row layout; any field stays null when the
   * inflated layout lacks that ID.
   */
  public static final class ViewHolder extends BaseSessionRowInflater.ViewHolder {

    public android.widget.TextView end;

    public ImageView checkmark;

    public LinearLayout layoutHours;

    public android.widget.TextView number;

    public android.widget.TextView start;

    public View separator;

    public View sideBar;

    public android.widget.TextView tag;

    public ImageView expander;

    public ViewHolder(View itemView) {
      super(itemView);
    }

  }

  @Override public final BaseRowInflater.RowViewHolder createHolder(View v) {
    Session2Inflater.ViewHolder holder = new Session2Inflater.ViewHolder(v);

    // findViewById returns null for an absent ID, which is why bindData and updateViews null-check
    // every field.
    holder.title = (android.widget.TextView) v.findViewById(com.prirero.wipo.R.id.title);
    holder.subtitle = (android.widget.TextView) v.findViewById(com.prirero.wipo.R.id.subtitle);
    holder.image = (ImageView) v.findViewById(com.pspdfkit.R.id.image);
    holder.badge = (android.widget.TextView) v.findViewById(com.prirero.wipo.R.id.badge);
    holder.start = (android.widget.TextView) v.findViewById(com.pspdfkit.R.id.start);
    holder.end = (android.widget.TextView) v.findViewById(com.pspdfkit.R.id.end);
    holder.tag = (android.widget.TextView) v.findViewById(com.prirero.wipo.R.id.tag);
    holder.layoutHours = (LinearLayout) v.findViewById(com.prirero.wipo.R.id.layout_hours);
    holder.checkmark = (ImageView) v.findViewById(com.prirero.wipo.R.id.checkmark);
    holder.expander = (ImageView) v.findViewById(com.prirero.wipo.R.id.expander);
    holder.number = (android.widget.TextView) v.findViewById(com.prirero.wipo.R.id.number);
    holder.separator = (View) v.findViewById(com.prirero.wipo.R.id.separator);
    holder.sideBar = (View) v.findViewById(com.prirero.wipo.R.id.side_bar);

    return holder;
  }

  @Override public final void bindData(BaseRowInflater.RowViewHolder h, BaseRowInfo data) {
    Session2Inflater.ViewHolder holder = (Session2Inflater.ViewHolder) h;
    Session2RowInfo rowInfo = (Session2RowInfo) data;
    // The base class binds the shared fields first; the rest only adjusts this row's extra views.
    super.bindData(holder, rowInfo);

    // image background color
    JsonNode themeDoc = getThemeDoc();
    // path() yields a missing node for absent keys and asText() then gives an empty string, so
    // both checks below are false rather than throwing.
    String themeColor = themeDoc.path("image_view").path("background_color").asText();
    // A value naming tag_color is a placeholder for the row's color, for example "{tag_color}"
    // with tagColor "#FF0000" becomes "#FF0000" in image_view.
    if (!TextUtils.isEmpty(rowInfo.tagColor) && themeColor.contains("tag_color")) {
      ObjectNode imageView = (ObjectNode) themeDoc.get("image_view");
      imageView.put("background_color", rowInfo.tagColor);
    } else if (themeColor.contains("{")) {
      // unresolved placeholder: drop the background color
      ObjectNode imageView = (ObjectNode) themeDoc.get("image_view");
      imageView.remove("background_color");
    }

    // if tag has specific color apply it
    String tagFontColor = themeDoc.path("tag").path("font_color").asText();
    // Same rule for the tag font color: a tag_font_color placeholder takes the row value, any
    // other brace placeholder is removed.
    if (!TextUtils.isEmpty(rowInfo.tagFontColor) && tagFontColor.contains("tag_font_color")) {
      ObjectNode imageView = (ObjectNode) themeDoc.get("tag");
      imageView.put("font_color", rowInfo.tagFontColor);
    } else if (tagFontColor.contains("{")) {
      ObjectNode imageView = (ObjectNode) themeDoc.get("tag");
      imageView.remove("font_color");
    }

    // secondary date visibility
    String datetimeSecondaryVisibility = themeDoc.path("datetime").path("_secondary").path("hidden").asText();
    // endDateHidden is only written when the row sets it and the theme asks for it; the node chain
    // exists because path() found the value.
    if (rowInfo.endDateHidden != null && datetimeSecondaryVisibility.contains("end_date_hidden")) {
      ObjectNode imageView = (ObjectNode) themeDoc.get("datetime").get("_secondary");
      imageView.put("hidden", rowInfo.endDateHidden);
    } else if (datetimeSecondaryVisibility.contains("{") && themeDoc.get("datetime") != null &&
        themeDoc.get("datetime").get("_secondary") != null) {
      ObjectNode imageView = (ObjectNode) themeDoc.get("datetime").get("_secondary");
      imageView.remove("hidden");
    }

    if (holder.start != null) {
      // The primary date text uses the whole datetime section.
      Themer.applyTextTheme("datetime", holder.start, themeDoc, null);
    }

    if (holder.end != null) {
      try {
        // If the theme has no datetime section, get() returns null and the call throws; the catch
        // logs it and leaves the end view's style unchanged.
        JsonNode secondary = themeDoc.get("datetime").path(Themer.SpecificThemeSelector.Secondary.selector);
        Themer.applyTextTheme("datetime", holder.end, secondary, null);
      } catch (Exception ex) {
        AppLogger.log(TAG, "unable to apply secondary on datetime");
      }
    }

    if (holder.tag != null) {
      Themer.applyTextTheme("tag", holder.tag, themeDoc, null);
    }

    if (holder.sideBar != null) {
      // The side bar takes the image_view section, which by now may carry the row's tag color from
      // above.
      Themer.applyViewTheme("image_view", holder.sideBar, themeDoc, null);
    }

    if (holder.checkmark != null) {
      Themer.applyCheckmarkTheme(holder.checkmark, getThemeDoc());
    }

    if (holder.number != null) {
      // The number view shares the tag text theme, including any row-specific font color set
      // above.
      Themer.applyTextTheme("tag", holder.number, themeDoc, null);
    }

    if (holder.expander != null) {
      // The expander icon is styled from the title section.
      Themer.applyImageTheme("title", holder.expander, themeDoc);
    }

    if (holder.separator != null) {
      Themer.applySeparatorTheme(holder.separator, themeDoc);
    }
  }

  @Override public final void updateViews(BaseRowInflater.RowViewHolder h, BaseRowInfo data) {
    Session2Inflater.ViewHolder holder = (Session2Inflater.ViewHolder) h;
    Session2RowInfo rowInfo = (Session2RowInfo) data;
    super.updateViews(holder, rowInfo);

    // Local names differ from the fields: the start view shows rowInfo.start, the end view
    // rowInfo.end, fullLineTitle drives the layout switch and registered drives the checkmark.
    String sessionTitle = rowInfo.start;
    String date = rowInfo.end;
    String dateSecondary = rowInfo.fullLineTitle;
    String tagsTxt = rowInfo.tag;
    String speakers = rowInfo.registered;

    // getLineCount is 0 before the title has been laid out, so the subtitle then gets one line; a
    // title measured at one line allows two subtitle lines.
    if (holder.title != null && holder.subtitle != null && holder.title.getLineCount() == 1){
        holder.subtitle.setMaxLines(2);
    } else if (holder.subtitle != null) {
        holder.subtitle.setMaxLines(1);
    }

    if (holder.start != null) {
      // Each view is shown when its text is present and hidden otherwise.
      if (!TextUtils.isEmpty(sessionTitle)){
        holder.start.setText(sessionTitle);
        holder.start.setVisibility(View.VISIBLE);
      } else {
        holder.start.setVisibility(View.GONE);
      }
    }

    if (holder.end != null) {
      if (!TextUtils.isEmpty(date)){
        holder.end.setText(date);
        holder.end.setVisibility(View.VISIBLE);
      } else {
        holder.end.setVisibility(View.GONE);
      }
    }

    if (holder.tag != null) {
      if (!TextUtils.isEmpty(tagsTxt)){
        holder.tag.setText(tagsTxt);
        holder.tag.setVisibility(View.VISIBLE);
      } else {
        holder.tag.setVisibility(View.GONE);
      }
    }

    // hide the hours layout and place the tag below the title, the subtitle right of the tag
    if(!TextUtils.isEmpty(dateSecondary)){
      if(holder.layoutHours != null){
        holder.layoutHours.setVisibility(View.GONE);
      }
      if(holder.tag != null){
        // The cast assumes the tag's parent is a RelativeLayout; other parents would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tag.getLayoutParams();
        // Rules are added to the existing params; rows without a full-line title clear them again.
        layoutParams.addRule(RelativeLayout.BELOW, com.prirero.wipo.R.id.title);
        holder.tag.setLayoutParams(layoutParams);

        if(holder.subtitle != null){
          layoutParams = (RelativeLayout.LayoutParams) holder.subtitle.getLayoutParams();
          layoutParams.addRule(RelativeLayout.RIGHT_OF, com.prirero.wipo.R.id.tag);
          holder.subtitle.setLayoutParams(layoutParams);
        }
      }
    } else {
      if(holder.layoutHours != null){
        holder.layoutHours.setVisibility(View.VISIBLE);
      }
      if(holder.tag != null){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tag.getLayoutParams();
        // An anchor of 0 removes the BELOW rule, so a recycled holder drops the placement set for
        // an earlier row with a full-line title.
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        holder.tag.setLayoutParams(layoutParams);

        if(holder.subtitle != null){
          layoutParams = (RelativeLayout.LayoutParams) holder.subtitle.getLayoutParams();
          // Likewise removes RIGHT_OF from the subtitle.
          layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
          holder.subtitle.setLayoutParams(layoutParams);
        }
      }
    }

    // A non-empty registered value shows the checkmark; empty or null hides it.
    if (!TextUtils.isEmpty(speakers)){
      if(holder.checkmark != null){
        holder.checkmark.setVisibility(View.VISIBLE);
      }
    } else {
      if(holder.checkmark != null){
        holder.checkmark.setVisibility(View.GONE);
      }
    }

    if (holder.expander != null) {
      // The expander is never hidden by this method once the view exists.
      holder.expander.setVisibility(View.VISIBLE);
    }
  }
}

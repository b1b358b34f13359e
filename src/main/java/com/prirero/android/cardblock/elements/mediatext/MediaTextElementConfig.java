package com.prirero.android.cardblock.elements.mediatext;

import com.prirero.android.cardblock.data.CardBlockAction;
import com.prirero.android.cardblock.elements.CardElementConfig;

/**
 * A media-text element ("mediatext"): a picture (its URL, size, corner radius and shape) beside a
 * title, a subtitle and a side title, each with its colour, size, style and most lines; a tap on the
 * side title runs its action. What is unset is left null for the card's defaults.
 */
public class MediaTextElementConfig extends CardElementConfig {

    private String title = "";
    private String titleColor;
    private Integer titleSize;
    private String titleStyle;
    private Integer titleMaxNumOfLines;
    private String subtitle;
    private String subtitleColor;
    private Integer subtitleSize;
    private String subtitleStyle;
    private Integer subTitleMaxNumOfLines;
    private String sideTitle;
    private String sideTitleColor;
    private Integer sideTitleSize;
    private String sideTitleStyle;
    private CardBlockAction sideTitleAction;
    private String imageUrl;
    private Integer imageWidth;
    private Integer imageHeight;
    private Integer imageCornerRadius;
    private String imageShape;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public Integer getTitleSize() {
        return titleSize;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public Integer getTitleMaxNumOfLines() {
        return titleMaxNumOfLines;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public Integer getSubtitleSize() {
        return subtitleSize;
    }

    public String getSubtitleStyle() {
        return subtitleStyle;
    }

    public Integer getSubTitleMaxNumOfLines() {
        return subTitleMaxNumOfLines;
    }

    public String getSideTitle() {
        return sideTitle;
    }

    public String getSideTitleColor() {
        return sideTitleColor;
    }

    public Integer getSideTitleSize() {
        return sideTitleSize;
    }

    public String getSideTitleStyle() {
        return sideTitleStyle;
    }

    public CardBlockAction getSideTitleAction() {
        return sideTitleAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public Integer getImageCornerRadius() {
        return imageCornerRadius;
    }

    public String getImageShape() {
        return imageShape;
    }
}

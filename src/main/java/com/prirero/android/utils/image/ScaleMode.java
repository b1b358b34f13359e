package com.prirero.android.utils.image;

/**
 * How a row's image fills its view, as a row's "img_scale_mode" names it: the whole image fits
 * inside the view, or it fills the view and is cropped.
 */
public enum ScaleMode {
    FIT("fit"),
    FILL("fill");

    private final String value;

    ScaleMode(String value) {
        this.value = value;
    }

    /** The mode named by text (case ignored); null when text names none. */
    public static ScaleMode fromString(String text) {
        for (ScaleMode mode : values()) {
            if (mode.value.equalsIgnoreCase(text)) {
                return mode;
            }
        }
        return null;
    }
}

package com.prirero.android.ui.inflaters;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

/** A text row's info: besides title and subtitle, its body text. */
public class TextRowInfo extends BaseRowInfo {
    private static final long serialVersionUID = 6253025405766315201L;

    public String text;

    public TextRowInfo(String text) {
        this.text = text;
    }
}

package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A row of a menu (an enum nav's header or element): a small doc of its own, with its render type
 * and templates, its data source and the events a tap on it runs. A row is read as the class asked
 * for: its "navtype", if any, picks no subclass.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class RowNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = 1L;
}

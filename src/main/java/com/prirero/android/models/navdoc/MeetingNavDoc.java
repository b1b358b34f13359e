package com.prirero.android.models.navdoc;

/** A meeting booking screen. */
public class MeetingNavDoc extends NavDoc {
    private static final long serialVersionUID = 9174040266617120527L;
}

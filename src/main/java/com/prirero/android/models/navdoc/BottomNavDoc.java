package com.prirero.android.models.navdoc;

/** The tab bar of the event home. */
public class BottomNavDoc extends NavDoc {
    private static final long serialVersionUID = 5309117251873620231L;
}

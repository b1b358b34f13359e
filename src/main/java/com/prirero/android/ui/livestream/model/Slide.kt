package com.prirero.android.ui.livestream.model

/** A slide the live stream's presenter shows. */
class Slide

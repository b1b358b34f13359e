package com.prirero.android.ui.livestream.model

/** A slide the live stream's presenter shows: the slideshow document and the slide's index in it. */
class Slide(val docId: String, val index: Int)

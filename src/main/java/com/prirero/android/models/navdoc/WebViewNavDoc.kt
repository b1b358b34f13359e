package com.prirero.android.models.navdoc

import java.io.Serializable

/** A server-described page shown in a web view; an empty one lets the screen pick its own page. */
open class WebViewNavDoc : Serializable
